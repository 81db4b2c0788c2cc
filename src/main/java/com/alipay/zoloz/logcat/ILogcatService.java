/*
 * Defines a one-method Binder interface that hands a Bundle to another process, in the usual AIDL
 * shape. Stub runs on the receiving side and unpacks incoming transactions into calls to dump,
 * while Proxy runs on the calling side and packs dump calls into transactions. Both halves share
 * one descriptor string and one transaction code, and write the Bundle as a presence int followed
 * by its contents, so any change must be made to both.
 */
package com.alipay.zoloz.logcat;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 用于把当前的zCode发送给Smile2Pay的Service接口。<br />
 */
public interface ILogcatService extends android.os.IInterface {
    /**
     * 'void dump(Bundle bundle)'，发送bundle<br />
     *
     * bundle的键值对：<br />
     *
     * 1) 'String["zCode"] = String'，当前的zCode<br />
     */
    void dump(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ILogcatService {
        /**
         * Written by writeInterfaceToken and checked by enforceInterface; if the two sides
         * disagree on this string, the incoming dump fails before the Bundle is read.
         */
        private static final String DESCRIPTOR = "com.alipay.zoloz.logcat.ILogcatService";

        /**
         * User transaction codes start at FIRST_CALL_TRANSACTION, which is 1, so this is the first
         * and only call code besides INTERFACE_TRANSACTION.
         */
        static final int TRANSACTION_dump = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder living in this process returns the local object itself, so calls skip
         * parceling; a remote binder is wrapped in a Proxy, and a null binder gives null.
         */
        public static ILogcatService asInterface(IBinder obj) {
            if (obj == null) return null;

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ILogcatService)) {
                return (ILogcatService) iin;
            }

            return new Proxy(obj);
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
                case TRANSACTION_dump: {
                    data.enforceInterface(DESCRIPTOR);

                    Bundle bundle = null;
                    // A 0 marks a null Bundle, as Proxy.dump writes it; any other value means
                    // Bundle contents follow.
                    if (0 != data.readInt()) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }

                    // No reply is written, which matches the one-way call made by Proxy.
                    dump(bundle);

                    return true;
                }
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }


        public static class Proxy implements ILogcatService {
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
            public void dump(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (null != bundle) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // FLAG_ONEWAY makes transact return without waiting for the remote side, so no
                    // reply parcel is given and remote exceptions do not come back to the caller.
                    mRemote.transact(TRANSACTION_dump, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
