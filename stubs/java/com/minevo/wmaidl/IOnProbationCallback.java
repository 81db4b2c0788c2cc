/*
 * Stand-in for IOnProbationCallback of the WM recognition service SDK (com.minevo), whose service app is not
 * available here. Only the members the app calls.
 */
package com.minevo.wmaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.minevo.wmpos.bean.ProductMatch;

import java.util.List;

public interface IOnProbationCallback extends IInterface {
    void onSuccess(int code, long timeLong) throws RemoteException;

    void onFailure(int code, String msg) throws RemoteException;

    abstract class Stub extends Binder implements IOnProbationCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
