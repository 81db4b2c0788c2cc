/*
 * Client-side binder interface for asking a remote key-access service whether a key may be used
 * for an operation and which private key ids are accessible. Stub.asInterface turns an IBinder
 * into either a same-process implementation or a Proxy. Each Proxy method writes the interface
 * token and arguments, calls transact with its code, rethrows any remote exception and reads the
 * result. The local Stub does not handle either call, so real answers come only through the Proxy.
 */
package com.landicorp.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKapAccessController extends IInterface {
    abstract class Stub extends Binder implements IKapAccessController {
        /**
         * This descriptor must equal the one the remote service registers; it is sent as the
         * interface token on every Proxy call.
         */
        private static final String DESCRIPTOR = "com.landicorp.security.framework_ext.IKapAccessController";

        /**
         * These codes must match the remote side's numbering; 1 is IBinder.FIRST_CALL_TRANSACTION,
         * the first code open to user calls.
         */
        static final int TRANSACTION_checkKapAccess           = 0x00000001;
        static final int TRANSACTION_getAccessiblePrivateKapIds = 0x00000002;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IKapAccessController asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface localIInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if ((localIInterface != null) && (localIInterface instanceof IKapAccessController)) {
                return (IKapAccessController) localIInterface;
            }

            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;

            // Not served on the local side
            case TRANSACTION_checkKapAccess:
            case TRANSACTION_getAccessiblePrivateKapIds:
                return false;
            }

            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IKapAccessController {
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
            public int checkKapAccess(int keyid, int opType, int format)
                    throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Arguments go out in keyid, opType, format order, and the remote side must
                    // read them back in that same order.
                    data.writeInt(keyid);
                    data.writeInt(opType);
                    data.writeInt(format);
                    mRemote.transact(TRANSACTION_checkKapAccess, data, reply, 0);
                    reply.readException();
                    // The int result is read only after readException, which throws if the remote
                    // side reported an exception.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public KapId[] getAccessiblePrivateKapIds()
                    throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getAccessiblePrivateKapIds, data, reply, 0);
                    reply.readException();
                    // createTypedArray builds KapId objects through KapId.CREATOR and returns null
                    // if the remote side wrote a negative length for a null array.
                    return reply.createTypedArray(KapId.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public int checkKapAccess(int keyid, int opType, int format)
            throws RemoteException;
    
    public KapId[] getAccessiblePrivateKapIds()
            throws RemoteException;
}
