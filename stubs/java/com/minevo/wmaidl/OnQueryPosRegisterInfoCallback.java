/*
 * Stand-in for OnQueryPosRegisterInfoCallback of the WM recognition service SDK (com.minevo), whose service app is not
 * available here. Only the members the app calls.
 */
package com.minevo.wmaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.minevo.wmpos.bean.ProductMatch;

import java.util.List;

public interface OnQueryPosRegisterInfoCallback extends IInterface {
    void onSuccess(String posCode, String snCode, String tenant) throws RemoteException;

    void onFailed(int retCode, String errMsg) throws RemoteException;

    abstract class Stub extends Binder implements OnQueryPosRegisterInfoCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
