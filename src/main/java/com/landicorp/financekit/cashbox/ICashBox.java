/*
 * Defines the one-method binder interface for opening the cash box and the plumbing that carries
 * that call between processes. A client passes the IBinder it gets from binding to
 * Stub.asInterface, which hands back the local implementation in the same process or a Proxy
 * otherwise. Proxy.openBox marshals the call under TRANSACTION_openBox. On the service side,
 * Stub.onTransact checks the interface token and calls the concrete openBox, such as
 * CashBoxImpl's.
 */
package com.landicorp.financekit.cashbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICashBox extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public abstract class Stub extends Binder implements ICashBox {
        private static final String DESCRIPTOR = "com.landicorp.financekit.cashbox.ICashBox";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICashBox interface,
         * generating a proxy if needed.
         */
        public static ICashBox asInterface(IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // queryLocalInterface finds the object only when the binder was created in this
            // process by a Stub that attached this DESCRIPTOR, letting local calls skip
            // marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof ICashBox))) {
                return ((ICashBox)iin);
            }
            return new ICashBox.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder()
        {
            return this;
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_openBox:
                {
                    // enforceInterface checks the token written by Proxy.writeInterfaceToken and
                    // throws SecurityException on a mismatch, so a transaction meant for another
                    // interface is rejected before openBox runs.
                    data.enforceInterface(DESCRIPTOR);
                    openBox();
                    // The reply must start with this marker because Proxy.openBox calls
                    // readException before returning.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICashBox
        {
            private IBinder mRemote;
            public Proxy(IBinder remote)
            {
                mRemote = remote;
            }
            @Override public IBinder asBinder()
            {
                return mRemote;
            }
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public void openBox() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_openBox, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels come from Parcel's pool and are returned in finally, even when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        static final int TRANSACTION_openBox = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    void openBox() throws RemoteException;
}
