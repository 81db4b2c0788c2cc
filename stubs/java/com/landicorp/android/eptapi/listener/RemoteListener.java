/*
 * Stand-in for RemoteListener of Landi's terminal device API (eptapi): the base of the listeners
 * that the device service calls back (FelicaReader.OnCommandListener extends it). A subclass names
 * its event, reads the reply parcel and learns when it is detached.
 */
package com.landicorp.android.eptapi.listener;

import android.os.Parcel;

import com.landicorp.android.eptapi.utils.PausableHandler;

public abstract class RemoteListener {

    private final PausableHandler handler;
    private String packageName;

    public RemoteListener() {
        this(null);
    }

    public RemoteListener(PausableHandler handler) {
        this.handler = handler;
    }

    public abstract int getEventId();

    public abstract void onListened(Parcel reply);

    public void onDetached() {
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public PausableHandler getHandler() {
        return handler;
    }
}
