/*
 * Stand-in for MasterController of Landi's terminal device API (eptapi), the channel through which
 * the device classes (Digled, FelicaReader, CashBox) send numbered requests to the terminal's
 * device service. No such service runs here: a request reports that the service is not present,
 * and a listener waiting on an asynchronous request is detached.
 */
package com.landicorp.android.eptapi.service;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;

import java.util.ArrayList;
import java.util.List;

public class MasterController {

    private static final MasterController instance = new MasterController();

    private final List<RemoteListener> installed = new ArrayList<>();
    private String defaultAppName = "";

    public static MasterController getInstance() {
        return instance;
    }

    public String getDefaultAppName() {
        return defaultAppName;
    }

    public void setDefaultAppName(String defaultAppName) {
        this.defaultAppName = defaultAppName;
    }

    public void request(String packageName, int command, Parcel out, Parcel in) throws RequestException {
        throw new RequestException("device service not present (command " + command + ")");
    }

    public void request(String packageName, int command, Parcel out, RemoteListener listener) {
        uninstallListener(packageName, listener);
        listener.onDetached();
    }

    public synchronized void installListener(String packageName, RemoteListener listener) {
        installed.add(listener);
    }

    public synchronized void uninstallListener(String packageName, RemoteListener listener) {
        installed.remove(listener);
    }
}
