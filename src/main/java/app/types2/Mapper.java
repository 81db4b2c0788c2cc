package app.types2;

/**
 * Combines an entry map with Holder, which is used raw here.
 */
public interface Mapper<T, V> extends EntryMap<T, V>, Holder  {

}
