/*
 * Map base class that builds its entry and value views once and returns the cached objects
 * afterwards. entrySet casts this to MapBasedMultimap.AsMap, so only subclasses of that type can
 * call it without a ClassCastException.
 */
package app.mapview;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

abstract public class CachingViewMap<K, V> extends AbstractMap<K, V> {



    @Override
    final public Set<Map.Entry<K, V>> entrySet() {
        MapBasedMultimap.AsMap.AsMapEntries es = this.cachedEntrySet;
        if (es == null) {
            MapBasedMultimap.AsMap this$map = (MapBasedMultimap.AsMap) this;
            es = this$map.new AsMapEntries();
            this.cachedEntrySet = es;
        }
        return (Set)es;
    }

    @Override
    final public Collection<V> values() {
        MapValues vs = this.cachedValues;
        if (vs == null) {
            vs = new MapValues(this);
            this.cachedValues = vs;
        }
        return vs;
    }

    /**
     * Transient, so a deserialized map rebuilds these views on first use.
     */
    public transient MapBasedMultimap.AsMap.AsMapEntries cachedEntrySet;
    public transient MapValues cachedValues;
}
