/*
 * Defines a Binder callback that carries FOTA update notices to a listener, which may run in
 * another process. A Proxy turns each call into a Parcel holding the interface token and the
 * argument. It sends that Parcel with a blocking transact and rethrows any exception the far side
 * wrote back. On the receiving side, Stub.onTransact checks the token, rebuilds the argument and
 * calls the matching abstract method, which the listener implements. Both sides share the
 * DESCRIPTOR and TRANSACTION constants, so the write order in each Proxy method must match the
 * read order in its onTransact case.
 */
package com.alipay.iot.api.fota;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.api.pojo.DownloadResult;
import com.alipay.iot.api.pojo.FotaUpdateInfo;

import java.util.List;

public interface IFOTAUpdateInfoListener extends IInterface {

    /**
     * 发现有新的Ota资源
     *
     * @param info fota模块发现的OTA升级资源信息
     * @throws RemoteException the remote exception
     */
    void onFotaUpdateInfoTrigger(List<FotaUpdateInfo> info) throws RemoteException;

    /**
     * fota升级包有变更通知
     *
     * @param info the info
     * @throws RemoteException the remote exception
     */
    void onOtaUpdateChanged(FotaUpdateInfo info) throws RemoteException;

    /**
     * 下载状态变更通知
     *
     * @param downloadResult the download result
     */
    void onDownloadStateChanged(DownloadResult downloadResult) throws RemoteException;

    /**
     * binder抽象类：接收端实现，Proxy为发送端
     */
    abstract class Stub extends Binder implements IFOTAUpdateInfoListener {

        private static final String DESCRIPTOR = "com.alipay.iot.api.fota.IFOTAUpdateInfoListener";

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // asInterface hands a caller in the same process this object instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the listener itself when the binder lives in this
         * process. Otherwise it returns a Proxy that marshals every call across Binder.
         */
        public static IFOTAUpdateInfoListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IFOTAUpdateInfoListener))) {
                return ((IFOTAUpdateInfoListener) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * These codes pick the method in onTransact, and Proxy sends the same constants, so
         * renumbering one side alone would route calls to the wrong method.
         */
        static final int TRANSACTION_onOtaUpdateChanged = 2;
        static final int TRANSACTION_onDownloadStateChanged = 3;
        static final int TRANSACTION_onFotaUpdateInfoTrigger = 1;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onFotaUpdateInfoTrigger: {
                    // Throws a SecurityException unless the caller first wrote the same DESCRIPTOR
                    // token.
                    data.enforceInterface(DESCRIPTOR);
                    List<FotaUpdateInfo> _arg0;
                    // A list that writeTypedList wrote as null comes back as null here, so the
                    // listener may receive null as well as an empty list.
                    _arg0 = data.createTypedArrayList(FotaUpdateInfo.CREATOR);
                    this.onFotaUpdateInfoTrigger(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onOtaUpdateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    FotaUpdateInfo _arg0;
                    // The leading int is the presence marker that Proxy writes: 0 means the sender
                    // passed null, and any other value means a FotaUpdateInfo follows.
                    if ((0 != data.readInt())) {
                        _arg0 = FotaUpdateInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onOtaUpdateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDownloadStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadResult _arg0;
                    // Uses the same presence marker as the case above, here for DownloadResult.
                    if ((0 != data.readInt())) {
                        _arg0 = DownloadResult.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onDownloadStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder, which handles the framework's own transactions and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IFOTAUpdateInfoListener {
            /**
             * Holds the remote binder that every call is sent to; asBinder returns it so the
             * framework can identify the remote object.
             */
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onFotaUpdateInfoTrigger(List<FotaUpdateInfo> info)
                    throws RemoteException {
                // Both parcels come from a shared pool and are recycled in finally, so they go
                // back to the pool even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(info);
                    // Flags 0 makes this a blocking call: it returns only after the listener's
                    // onTransact has run and written its reply.
                    mRemote.transact(Stub.TRANSACTION_onFotaUpdateInfoTrigger, _data, _reply, 0);
                    // Rethrows on this side any exception the listener's side reported in place of
                    // writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onOtaUpdateChanged(FotaUpdateInfo info)
                    throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 followed by the fields, or just 0 for null, to match the marker
                    // check in onTransact.
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onOtaUpdateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDownloadStateChanged(DownloadResult downloadResult)
                    throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((downloadResult != null)) {
                        _data.writeInt(1);
                        downloadResult.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onDownloadStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


        }

    }
}
