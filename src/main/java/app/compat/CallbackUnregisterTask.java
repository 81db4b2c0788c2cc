/*
 * Runnable that removes a RecreateCallback from the application's activity-lifecycle callbacks;
 * UiTaskRunnable posts it from a finally block, so the callback goes away whether the recreate
 * succeeded or threw.
 */
package app.compat;

import android.app.Application;

public final class CallbackUnregisterTask implements Runnable {
    public final Application application;
    public final ActivityRecreateHelper.RecreateCallback callback;

    @Override
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callback);
    }

    public CallbackUnregisterTask(Application application, ActivityRecreateHelper.RecreateCallback callback) {
        this.application = application;
        this.callback = callback;
    }
}
