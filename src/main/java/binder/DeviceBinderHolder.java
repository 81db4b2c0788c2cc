package binder;

import android.content.Context;

/**
 * The shared holder of the application context through which the drawer signal of the terminal
 * is sent.
 */
public final class DeviceBinderHolder {
    public static DeviceBinderHolder instance;
    public final Context context;

    public DeviceBinderHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
