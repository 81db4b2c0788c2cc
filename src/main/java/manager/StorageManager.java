package manager;

/**
 * Prepares storage before it is used.
 */
public interface StorageManager {
    void init();
}
