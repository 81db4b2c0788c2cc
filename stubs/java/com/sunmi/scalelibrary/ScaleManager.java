/*
 * Stand-in for ScaleManager of the Sunmi scale SDK (com.sunmi.scalelibrary), which binds the
 * built-in scale service of a Sunmi terminal. No such terminal or service is present here: a
 * connection is answered at once with onServiceDisconnect, and every call on the scale fails as
 * it does while the service is disconnected, so no weight is ever delivered.
 */
package com.sunmi.scalelibrary;

import android.content.Context;
import android.os.RemoteException;

public class ScaleManager {

    private static ScaleManager instance;

    private final Context context;

    private ScaleManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScaleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleManager(context);
        }
        return instance;
    }

    public void connectService(ScaleServiceConnection connection) {
        if (connection != null) {
            connection.onServiceDisconnect();
        }
    }

    public void getData(ScaleResult callback) throws RemoteException {
        throw new RemoteException("Scale service disconnected!");
    }

    public void cancelGetData() throws RemoteException {
        throw new RemoteException("Scale service disconnected!");
    }

    public void zero() throws RemoteException {
        throw new RemoteException("Scale service disconnected!");
    }

    public void tare() throws RemoteException {
        throw new RemoteException("Scale service disconnected!");
    }

    public void onDestroy() {
    }

    public interface ScaleServiceConnection {

        void onServiceConnected();

        void onServiceDisconnect();
    }
}
