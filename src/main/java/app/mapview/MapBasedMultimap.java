package app.mapview;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * A multimap kept as a map from each key to the collection of its values.
 */
public abstract class MapBasedMultimap<K, V> {

    /**
     * The key-to-values map as a Map view; its entries and values are read from the backing map.
     */
    public static class AsMap<K, V> extends CachingViewMap<K, Collection<V>> {
        public final Map<K, Collection<V>> submap;

        public AsMap(Map<K, Collection<V>> submap) {
            this.submap = submap;
        }

        /**
         * The backing map's entries; size, emptiness and clearing go to outer.
         */
        public class AsMapEntries extends MapEntrySet<K, Collection<V>> {
            public final Map<K, Collection<V>> outer = submap;

            @Override
            public Iterator<Map.Entry<K, Collection<V>>> iterator() {
                return submap.entrySet().iterator();
            }

            @Override
            public boolean contains(Object o) {
                return submap.entrySet().contains(o);
            }
        }
    }
}
