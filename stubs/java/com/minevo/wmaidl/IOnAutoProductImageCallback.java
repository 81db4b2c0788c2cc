/*
 * Stand-in for IOnAutoProductImageCallback of the WM recognition service SDK (com.minevo), whose service app is not
 * available here. Only the members the app calls.
 */
package com.minevo.wmaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.minevo.wmpos.bean.ProductMatch;

import java.util.List;

public interface IOnAutoProductImageCallback extends IInterface {
    void onSuccess() throws RemoteException;

    void onFailed(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements IOnAutoProductImageCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
