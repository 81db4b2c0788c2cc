package lifecycle;

/**
 * Told when the lifecycle it was added to starts.
 */
public interface LifecycleCallback {

    void onStart();
}
