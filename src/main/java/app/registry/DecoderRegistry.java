package app.registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class DecoderRegistry {
   public final ArrayList entries = new ArrayList();

   /**
    * The first entry whose class is dataClass or a supertype wins, so earlier registrations shadow
    * later ones. Returns null when nothing matches.
    */
   public final synchronized <Z> Encoder<Z> getDecoder(Class<Z> dataClass) {
      int size = this.entries.size();

      for (int i = 0; i < size; ++i) {
         DecoderRegistry.DecoderEntry entry = (DecoderRegistry.DecoderEntry) this.entries.get(i);
         if (entry.dataClass.isAssignableFrom(dataClass)) {
            return entry.decoder;
         }
      }

      return null;
   }

   public static final class DecoderEntry<T> {
      public final Class<T> dataClass;
      public final Encoder<T> decoder;

      public DecoderEntry(Class<T> dataClass, Encoder<T> decoder) {
         this.dataClass = dataClass;
         this.decoder = decoder;
      }
   }
}
