/*
 * Stand-in for IAlgoServiceListener of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAlgoServiceListener extends IInterface {
    void onServiceConnect() throws RemoteException;

    void onServiceStop() throws RemoteException;

    abstract class Stub extends Binder implements IAlgoServiceListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
