package app.types2;

/**
 * Combines an entry map with Holder.
 */
public interface Mapper<T, V> extends EntryMap<T, V>, Holder<V>  {

}
