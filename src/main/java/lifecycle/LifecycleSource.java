package lifecycle;

/**
 * A lifecycle that callbacks are added to (start) and removed from (finish).
 */
public interface LifecycleSource {

    void start(LifecycleCallback ui);

    void finish(LifecycleCallback ui);
}
