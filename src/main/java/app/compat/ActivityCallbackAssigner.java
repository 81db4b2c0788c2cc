/*
 * Runnable that, when run, copies the captured token into the RecreateCallback's token field;
 * UiTaskRunnable posts it on the main handler while recreating an activity.
 */
package app.compat;

public final class ActivityCallbackAssigner implements Runnable {
    public final ActivityRecreateHelper.RecreateCallback owner;
    public final Object value;

    @Override
    public final void run() {
        this.owner.token = this.value;
    }

    public ActivityCallbackAssigner(ActivityRecreateHelper.RecreateCallback recreateCallback, Object token) {
        this.owner = recreateCallback;
        this.value = token;
    }
}
