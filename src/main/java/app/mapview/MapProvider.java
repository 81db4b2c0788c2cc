/*
 * Gives access to the multimap-backed map view through asMap.
 */
package app.mapview;

public interface MapProvider<K, V> {

    MapBasedMultimap.AsMap asMap();


}
