/*
 * Live set of a map's keys. Iteration walks the map's entries, and contains, size and isEmpty ask
 * the map directly. Bulk removal comes from AbstractViewSet.
 */
package app.mapview;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class KeySet<K, V> extends AbstractViewSet<K>{

    public final Map<K,V> map;

    public KeySet(Map<K,V> map) {
        this.map = Objects.requireNonNull(map);
    }

    @Override
    public Iterator<K> iterator() {
        final Iterator<Map.Entry<K, V>> entries = map.entrySet().iterator();
        return new Iterator<K>() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public K next() {
                return entries.next().getKey();
            }

            @Override
            public void remove() {
                // Removes the whole entry from the backing map, so key removal through this set
                // changes the map.
                entries.remove();
            }
        };
    }

    @Override
    public final boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final int size() {
        return map.size();
    }

}
