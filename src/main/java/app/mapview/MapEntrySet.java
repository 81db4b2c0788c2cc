/*
 * Entry set view whose size, emptiness and clearing go to the outer map of an AsMapEntries. Every
 * method except contains casts this to that type. removeAll and retainAll try the iterator-based
 * removal of the superclass first. If the iterators refuse removal, they fall back to removing
 * through the set or through the outer map's key set.
 */
package app.mapview;

import app.ui.window.EventBusHelper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class MapEntrySet<K, V> extends AbstractViewSet<Map.Entry<K, V>> {

    @Override
    public final boolean removeAll(Collection<?> c) {
        try {
            // Checked before the try, so a null collection throws NullPointerException and never
            // reaches the fallback.
            Objects.requireNonNull(c);
            return super.removeAll(c);
        } catch (UnsupportedOperationException e) {
            // if the iterators don't support remove
            boolean changed = false;
            for (Object o : c) {
                changed |= remove(o);
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        try {
            Objects.requireNonNull(c);
            return super.retainAll(c);
        } catch (UnsupportedOperationException e) {
            // if the iterators don't support remove
            // initial capacity large enough for the expected number of keys
            int expectedSize = c.size();
            // Sizes the HashSet so it can hold c's keys without growing. Under 3 the size just
            // goes up by one. Up to 2^30 it is divided by the 0.75 load factor, plus one, so 12
            // gives 17. Beyond that it is capped at Integer.MAX_VALUE.
            if (expectedSize < 3) {
                EventBusHelper.checkNonNegative(expectedSize, "expectedSize");
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
            Set<Object> keys = new HashSet<>(expectedSize);
            for (Object o : c) {
                // Only entries actually in this view count. Their keys are then retained through
                // the outer key set, which drops every other mapping.
                if (contains(o) && o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    keys.add(entry.getKey());
                }
            }
            return ((MapBasedMultimap.AsMap.AsMapEntries) this).outer.keySet().retainAll(keys);
        }
    }

    @Override
    public final void clear() {
        ((MapBasedMultimap.AsMap.AsMapEntries) this).outer.clear();
    }

    @Override
    public abstract boolean contains(Object o);

    @Override
    public final boolean isEmpty() {
        return ((MapBasedMultimap.AsMap.AsMapEntries) this).outer.isEmpty();
    }

    @Override
    public final int size() {
        return ((MapBasedMultimap.AsMap.AsMapEntries) this).outer.size();
    }
}
