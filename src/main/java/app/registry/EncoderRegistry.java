package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EncoderRegistry {
   public final ArrayList keys = new ArrayList();
   public final HashMap entriesByKey = new HashMap();

   /**
    * Returns each matching transcode class once, in key registration order. An entry matches when
    * its resource class is resourceClass or a supertype of it, and its transcode class is
    * transcodeClass or a subtype of it.
    */
   public final synchronized ArrayList getRegisteredClasses(Class resourceClass, Class transcodeClass) {
      ArrayList result = new ArrayList();
      Iterator keyIterator = this.keys.iterator();

      while (keyIterator.hasNext()) {
         List entries = (List) this.entriesByKey.get((String) keyIterator.next());
         if (entries != null) {
            Iterator entryIterator = entries.iterator();

            while (entryIterator.hasNext()) {
               EncoderRegistry.EncoderEntry entry = (EncoderRegistry.EncoderEntry) entryIterator.next();
               // The contains check keeps one entry per class when several encoders share a
               // transcode class.
               if (entry.resourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.transcodeClass) && !result.contains(entry.transcodeClass)) {
                  result.add(entry.transcodeClass);
               }
            }
         }
      }

      return result;
   }

   /**
    * Registers the key on first use, so keys keeps first-seen order with no duplicates. The
    * returned list is the stored one, and adding to it changes the registry.
    */
   public final synchronized List<EncoderRegistry.EncoderEntry<?, ?>> getOrCreateEntries(String key) {
      if (!this.keys.contains(key)) {
         this.keys.add(key);
      }

      List entries = (List) this.entriesByKey.get(key);
      if (entries == null) {
         entries = new ArrayList();
         this.entriesByKey.put(key, entries);
      }

      return entries;
   }

   public static final class EncoderEntry<T, R> {
      public final Class<T> resourceClass;
      public final Class<R> transcodeClass;
      public final ResourceDecoder<T, R> encoder;

      public EncoderEntry(Class<T> resourceClass, Class<R> transcodeClass, ResourceDecoder<T, R> encoder) {
         this.resourceClass = resourceClass;
         this.transcodeClass = transcodeClass;
         this.encoder = encoder;
      }
   }
}
