package activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * The app's activities in creation order (kept by the application's lifecycle observer), and the
 * one last resumed.
 */
public class ActivityStack {

    public static ActivityStack instance;

    public static Stack<Activity> activities;

    /**
     * Held weakly so a finished activity is not kept alive.
     */
    public WeakReference<Activity> currentActivity;

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        if (activities == null) {
            activities = new Stack<>();
        }
        return instance;
    }

    /**
     * The activity last resumed, or null when there is none or it is gone.
     */
    public Activity currentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    public Activity getTopActivity() {
        return currentActivity();
    }
}
