package lifecycle;

/**
 * Released when its owner is destroyed.
 */
public interface ListenerRegistry {

    void onDestroy();
}
