/*
 * Stand-in for IProductFeatureProcessListener of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IProductFeatureProcessListener extends IInterface {
    void onProcess(int count, int total) throws RemoteException;

    void onFinish(int code, String msg) throws RemoteException;

    abstract class Stub extends Binder implements IProductFeatureProcessListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
