package registry;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared instances: the handler that download listeners are told on (the main thread's).
 */
public final class InstanceRegistry {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
