package app.compat;

import android.app.Application;

/**
 * Holds the activity lifecycle callback used around an activity's recreation.
 */
public final class ActivityRecreateHelper {

    /**
     * A lifecycle callback carrying the token of the activity it waits for.
     */
    public abstract static class RecreateCallback implements Application.ActivityLifecycleCallbacks {
        public Object token;
    }
}
