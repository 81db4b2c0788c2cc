/*
 * Defines a Binder IPC contract with one call, getYoyoService, which returns another Binder
 * interface, IYoyo. The Proxy sends the interface token with TRANSACTION_getYoyoService. The
 * Stub's onTransact checks the token, calls the local implementation and writes the result as a
 * strong binder. The Proxy then turns that binder back into an IYoyo through
 * IYoyo.Stub.asInterface. Default and the static sDefaultImpl fallback work as in the listener
 * interface of this package.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IYoyoService extends IInterface {

    IYoyo getYoyoService() throws RemoteException;

    class Default implements IYoyoService {
        @Override
        public IYoyo getYoyoService() {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements IYoyoService {
        private static final String DESCRIPTOR = "cn.calmebex.yoyocore.IYoyoService";
        static final int TRANSACTION_getYoyoService = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registering under DESCRIPTOR lets asInterface hand same-process callers this object
            // instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when one is attached under DESCRIPTOR,
         * and a new Proxy otherwise.
         */
        public static IYoyoService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IYoyoService) {
                return (IYoyoService) iin;
            }
            return new IYoyoService.Stub.Proxy(obj);
        }

        public static IYoyoService getDefaultImpl() {
            return IYoyoService.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Sets the shared fallback only if none is set yet and impl is non-null, and reports
         * whether it did.
         */
        public static boolean setDefaultImpl(IYoyoService impl) {
            if (IYoyoService.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IYoyoService.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getYoyoService: {
                    data.enforceInterface(DESCRIPTOR);
                    IYoyo _result = this.getYoyoService();
                    // The exception header must come before the binder, because the Proxy calls
                    // readException before readStrongBinder.
                    reply.writeNoException();
                    // A null result is written as a null binder, so the caller gets null. A
                    // non-null result is written as its binder so the caller can reach it across
                    // processes.
                    reply.writeStrongBinder((_result != null) ? _result.asBinder() : null);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IYoyoService {
            public static IYoyoService sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public IYoyo getYoyoService() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IYoyo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A two-way call with an empty body apart from the token; the answer comes
                    // back only in _reply.
                    boolean _status = mRemote.transact(IYoyoService.Stub.TRANSACTION_getYoyoService, _data, _reply, 0);
                    // Falls back to the shared default only when transact returns false and a
                    // default is set.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getYoyoService();
                    }
                    _reply.readException();
                    // _result is assigned only after readException succeeds; if that throws,
                    // finally still recycles both parcels.
                    _result = IYoyo.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
