package app.compat;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The platform handles that UiTaskRunnable's recreate (case 0) reaches by reflection below API 28:
 * an activity's token and ActivityThread, the thread's two stop methods and, on API 26 and 27, its
 * relaunch method. Each is null where the platform lacks it.
 */
public final class ActivityRecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> threadClass = threadClass();
    public static final Field threadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    public static final Method primaryField = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method secondaryField = method("performStopActivity", IBinder.class, boolean.class);
    public static final Method relaunchMethod = method("requestRelaunchActivity", IBinder.class, List.class, List.class,
            int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    private static Class<?> threadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        try {
            Method method = threadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Stops the recreated activity's old instance through its thread, ahead of anything queued,
     * when the paused activity still holds the token being recreated. False when nothing was queued.
     */
    public static boolean queueStop(Object token, int activityHash, Activity activity) {
        try {
            Object activityToken = tokenField.get(activity);
            if (activityToken != token || activity.hashCode() != activityHash) {
                return false;
            }
            Object activityThread = threadField.get(activity);
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (primaryField != null) {
                        primaryField.invoke(activityThread, activityToken, false, "AppCompat recreation");
                    } else {
                        secondaryField.invoke(activityThread, activityToken, false);
                    }
                } catch (Throwable e) {
                    // the old instance then stops on the platform's own path
                }
            });
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Watches the activity being recreated: once it has been destroyed and then pauses without
     * having started again, its old instance is stopped through queueStop, once. token is set by
     * ActivityCallbackAssigner.
     */
    public static final class RecreateCallback implements Application.ActivityLifecycleCallbacks {
        public Object token;
        public Activity activity;
        public final int activityHash;
        public boolean started;
        public boolean destroyed;
        public boolean stopQueued;

        public RecreateCallback(Activity activity) {
            this.activity = activity;
            this.activityHash = activity.hashCode();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (this.activity == activity) {
                started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (destroyed && !stopQueued && !started && queueStop(token, activityHash, activity)) {
                stopQueued = true;
                token = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (this.activity == activity) {
                this.activity = null;
                destroyed = true;
            }
        }
    }
}
