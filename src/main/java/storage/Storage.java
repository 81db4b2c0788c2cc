package storage;

/**
 * A store of items.
 */
public interface Storage {
}
