/*
 * Adapts the platform ServiceConnection to scale-specific callbacks: a non-null binder is wrapped
 * with IScaleService.Stub.asInterface and passed to onConnected, a null binder is ignored, and a
 * lost connection calls onDisconnected.
 */
package com.galvedex.scalelibrary;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class ServiceConnectionCallback implements ServiceConnection {

    public abstract void onConnected(IScaleService scaleService);

    public abstract void onDisconnected();

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null) {
            onConnected(IScaleService.Stub.asInterface(service));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        onDisconnected();
    }
}
