package app.registry;

import collection.CompactMap;

import keys.ClassTripleKey;

import pipeline.AiResultListener;
import pipeline.ConversionStep;

import util.DateCalc;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TransformCache {
   public static final AiResultListener<?, ?, ?> EMPTY;
   public final CompactMap<ClassTripleKey, AiResultListener<?, ?, ?>> transforms = new CompactMap<>();
   public final AtomicReference<ClassTripleKey> lastKey = new AtomicReference<>();

   static {
      List emptySteps = Collections.emptyList();
      ConversionStep step = new ConversionStep(Object.class, Object.class, Object.class, emptySteps, new DateCalc(), null);
      EMPTY = new AiResultListener(Object.class, Object.class, Object.class, Collections.singletonList(step), null);
   }

   public final void put(Class<?> firstClass, Class<?> secondClass, Class<?> thirdClass, AiResultListener<?, ?, ?> listener) {
      // Writes lock on the transforms map itself, so any reader must lock the same map.
      synchronized (this.transforms) {
         // A missing listener is stored as EMPTY
         this.transforms.put(new ClassTripleKey(firstClass, secondClass, thirdClass), listener == null ? EMPTY : listener);
      }
   }
}
