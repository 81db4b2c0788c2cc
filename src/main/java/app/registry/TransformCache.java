package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TransformCache {
   public static final LoadPath<?, ?, ?> EMPTY;
   public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> transforms = new ArrayMap<>();
   public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();

   static {
      List emptySteps = Collections.emptyList();
      DecodePath step = new DecodePath(Object.class, Object.class, Object.class, emptySteps, new UnitTranscoder(), null);
      EMPTY = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(step), null);
   }

   public final void put(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass, LoadPath<?, ?, ?> listener) {
      // Writes lock on the transforms map itself, so any reader must lock the same map.
      synchronized (this.transforms) {
         // A missing listener is stored as EMPTY
         this.transforms.put(new MultiClassKey(firstClass, secondClass, thirdClass), listener == null ? EMPTY : listener);
      }
   }
}
