/*
 * Stand-in for IOnUnBindPosCallback of the WM recognition service SDK (com.minevo), whose service app is not
 * available here. Only the members the app calls.
 */
package com.minevo.wmaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.minevo.wmpos.bean.ProductMatch;

import java.util.List;

public interface IOnUnBindPosCallback extends IInterface {
    void unBindSuccess() throws RemoteException;

    void unBindFail(int errorCode, String errorMsg) throws RemoteException;

    abstract class Stub extends Binder implements IOnUnBindPosCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
