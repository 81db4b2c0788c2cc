/*
 * Stand-in for IOnDataOperate of the WM recognition service SDK (com.minevo), whose service app is not
 * available here. Only the members the app calls.
 */
package com.minevo.wmaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.minevo.wmpos.bean.ProductMatch;

import java.util.List;

public interface IOnDataOperate extends IInterface {
    void onSuccess() throws RemoteException;

    void onFail(int retCode) throws RemoteException;

    abstract class Stub extends Binder implements IOnDataOperate {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
