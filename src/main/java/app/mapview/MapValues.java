/*
 * Live collection of a map's values. Iteration turns the entry iterator into values, and contains,
 * size, isEmpty and clear go straight to the map. When the inherited removal methods throw
 * UnsupportedOperationException, the fallbacks work by key. They collect the matching keys while
 * walking entrySet, then change the map afterwards, so the map is never modified during that walk.
 */
package app.mapview;

import app.util.NumberUtils;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MapValues<K, V> extends AbstractCollection<V> {

    public final Map<K,V> map;

    public MapValues(Map<K,V> map) {
        this.map = Objects.requireNonNull(map);
    }

    @Override
    final public Iterator<V> iterator() {
        Iterator<Map.Entry<K, V>> backingIterator = map.entrySet().iterator();
        // ValueIterator has no abstract methods but is declared abstract, hence the empty
        // anonymous subclass.
        return (Iterator<V>) new ValueIterator<Map.Entry<K, V>, V>(backingIterator) {};
    }

    @Override
    final public boolean removeAll(Collection<?> c) {
        try {
            Objects.requireNonNull(c);
            return super.removeAll(c);
        } catch (UnsupportedOperationException e) {
            // Keys are gathered first and removed through keySet afterwards, so every entry whose
            // value is in c goes, duplicates included.
            Set toRemove = new HashSet();
            Map<K, V> this$map = this.map;
            for (Map.Entry<K, V> entry : this$map.entrySet()) {
                if (c.contains(entry.getValue())) {
                    toRemove.add(entry.getKey());
                }
            }
            return this$map.keySet().removeAll(toRemove);
        }
    }

    @Override
    final public boolean retainAll(Collection<?> c) {
        try {
            Objects.requireNonNull(c);
            return super.retainAll(c);
        } catch (UnsupportedOperationException e) {
            // Every key whose value is in c is kept; keySet().retainAll drops all the others.
            Set toRetain = new HashSet();
            Map<K, V> this$map = this.map;
            for (Map.Entry<K, V> entry : this$map.entrySet()) {
                if (c.contains(entry.getValue())) {
                    toRetain.add(entry.getKey());
                }
            }
            return this$map.keySet().retainAll(toRetain);
        }
    }

    @Override
    final public void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        // containsValue usually scans every entry, unlike a key lookup.
        return this.map.containsValue(o);
    }

    @Override
    final public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    final public boolean remove(Object o) {
        // fall back to removing through the map if the iterator can't remove
        try {
            return super.remove(o);
        } catch (UnsupportedOperationException e) {
            // Removes only the first entry whose value matches, so removing 1 from {a=1, b=1}
            // leaves one entry. Returning right after map.remove avoids continuing the loop over
            // an entry set the map has just changed.
            Map<K, V> this$map = this.map;
            for (Map.Entry<K, V> entry : this$map.entrySet()) {
                if (NumberUtils.equal(o, entry.getValue())) {
                    this$map.remove(entry.getKey());
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    final public int size() {
        return this.map.size();
    }
}
