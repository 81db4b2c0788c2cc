/*
 * Defines a Binder IPC contract for delivering a success or a failure callback across processes. A
 * caller holding an IBinder passes it to Stub.asInterface, which returns the local object in the
 * same process and a Proxy otherwise. The Proxy writes the interface token, a presence flag and
 * the reply object into a Parcel and sends it with a transaction code. The receiving Stub's
 * onTransact checks the token, rebuilds the object and calls the matching callback.
 * Proxy.sDefaultImpl is shared static state, used only when transact reports that a call was not
 * handled.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IYoYoTryCodeListener extends IInterface {
    /**
     * Default implementation for IYoYoTryCodeListener.
     */
    public static class Default implements IYoYoTryCodeListener {
        @Override
        public void onEventSuccess(YoYoStringReply reply) {
        }

        @Override
        public void onEventFailure(YoYoErrorReplay replay) {
        }

        /**
         * Both callbacks ignore their argument, and asBinder returns null, so this object cannot
         * itself be sent over Binder.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IYoYoTryCodeListener {
        /**
         * The Proxy writes this string as the interface token and onTransact checks it with
         * enforceInterface. It is also the key for attachInterface and queryLocalInterface, so
         * both sides must use the same string.
         */
        private static final String DESCRIPTOR = "cn.calmebex.yoyocore.IYoYoTryCodeListener";
        /**
         * The Proxy and onTransact must agree on these codes: success is FIRST_CALL_TRANSACTION
         * and failure is the code after it.
         */
        static final int TRANSACTION_onEventFailure = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onEventSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly to same-process callers, which skips parceling entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IYoYoTryCodeListener interface,
         * generating a proxy if needed.
         */
        public static cn.calmebex.yoyocore.IYoYoTryCodeListener asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy wrapping nothing.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The object is used directly only when it was attached locally under DESCRIPTOR; any
            // other binder, such as one from another process, is wrapped in a new Proxy below.
            if (((iin != null) && (iin instanceof cn.calmebex.yoyocore.IYoYoTryCodeListener))) {
                return ((cn.calmebex.yoyocore.IYoYoTryCodeListener) iin);
            }
            return new cn.calmebex.yoyocore.IYoYoTryCodeListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        public static cn.calmebex.yoyocore.IYoYoTryCodeListener getDefaultImpl() {
            return cn.calmebex.yoyocore.IYoYoTryCodeListener.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Succeeds only once: it returns true when no default is set and impl is non-null. Later
         * calls return false and keep the first default.
         */
        public static boolean setDefaultImpl(cn.calmebex.yoyocore.IYoYoTryCodeListener impl) {
            if (((cn.calmebex.yoyocore.IYoYoTryCodeListener.Stub.Proxy.sDefaultImpl == null) && (impl != null))) {
                cn.calmebex.yoyocore.IYoYoTryCodeListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                // Answers descriptor queries by writing DESCRIPTOR into the reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onEventSuccess: {
                    // Throws, rejecting the call, if the token the Proxy wrote does not match
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    cn.calmebex.yoyocore.YoYoStringReply _arg0;
                    // This flag mirrors the Proxy: 0 means null was sent and nonzero means an
                    // object follows. For example, a Proxy call with null writes 0, so the
                    // callback receives null.
                    if ((0 != data.readInt())) {
                        _arg0 = cn.calmebex.yoyocore.YoYoStringReply.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onEventSuccess(_arg0);
                    // Marks a normal return so that readException on the calling side returns
                    // without throwing.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onEventFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    cn.calmebex.yoyocore.YoYoErrorReplay _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = cn.calmebex.yoyocore.YoYoErrorReplay.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onEventFailure(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any other code falls back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IYoYoTryCodeListener {
            /**
             * Static and public, so one fallback is shared by every Proxy of this interface.
             */
            public static IYoYoTryCodeListener sDefaultImpl;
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
            public void onEventSuccess(YoYoStringReply reply) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally on every path,
                // including the early return and any thrown exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((reply != null)) {
                        _data.writeInt(1);
                        reply.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a two-way call that blocks until the remote side returns.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onEventSuccess, _data, _reply, 0);
                    // The default implementation is used only when transact returns false and a
                    // default is set; otherwise readException rethrows any exception the remote
                    // side wrote.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onEventSuccess(reply);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onEventFailure(YoYoErrorReplay replay) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((replay != null)) {
                        _data.writeInt(1);
                        replay.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Same sequence as onEventSuccess, with the failure code and a YoYoErrorReplay
                    // argument.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onEventFailure, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onEventFailure(replay);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implementations override these callbacks; through a Proxy either one can throw
     * RemoteException.
     */
    public void onEventSuccess(YoYoStringReply reply) throws android.os.RemoteException;

    public void onEventFailure(YoYoErrorReplay replay) throws android.os.RemoteException;
}
