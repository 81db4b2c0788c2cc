/*
 * Carries the result of a resource fetch across Binder. On the calling side, a Proxy packs a
 * success flag and a list of ResourceBaseInfo into a Parcel and sends them under
 * FIRST_CALL_TRANSACTION. On the receiving side, the Stub's onTransact unpacks them in the same
 * order and calls its own onGetResource. asInterface decides between the local object and a new
 * Proxy, and each call waits for the reply.
 */
package com.alipay.iot.service.resource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.api.pojo.ResourceBaseInfo;

import java.util.List;

/**
 * 资源获取回调
 */
public interface IGetResourceCallback extends IInterface {
    void onGetResource(boolean success, List<ResourceBaseInfo> resourceList) throws RemoteException;

    abstract class Stub extends Binder implements IGetResourceCallback{
        private static final String DESCRIPTOR = "com.alipay.iot.service.resource.IGetResourceCallback";
        /**
         * Registering this object under the descriptor lets queryLocalInterface return it when
         * caller and receiver share a process, so asInterface can hand back the object itself
         * instead of a Proxy.
         */
        public Stub() {this.attachInterface(this, "com.alipay.iot.service.resource.IGetResourceCallback");}

        public static IGetResourceCallback asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("com.alipay.iot.service.resource.IGetResourceCallback");
                // A null result from queryLocalInterface means the binder belongs to another
                // process, so calls go through a Proxy that marshals them.
                return (iin != null && iin instanceof IGetResourceCallback?(IGetResourceCallback)iin: new Proxy(binder));
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.alipay.iot.service.resource.IGetResourceCallback");
                    return true;
                case TRANSACTION_onGetResource:
                    data.enforceInterface("com.alipay.iot.service.resource.IGetResourceCallback");
                    // The boolean travels as an int: the Proxy writes 1 or 0, and any non-zero
                    // value reads back as true.
                    boolean success = data.readInt() != 0;
                    // Fields are read in the exact order the Proxy wrote them; a list written as
                    // null by writeTypedList comes back as null.
                    List<ResourceBaseInfo> resourceList = data.createTypedArrayList(ResourceBaseInfo.CREATOR);
                    this.onGetResource(success, resourceList);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IGetResourceCallback{
            private IBinder mRemote;

            public Proxy(IBinder remote) {this.mRemote = remote;}

            public IBinder asBinder() {return mRemote;}

            public String getInterfaceDescriptor() {return "com.alipay.iot.service.resource.IGetResourceCallback";}

            public void onGetResource(boolean success, List<ResourceBaseInfo> resourceList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.alipay.iot.service.resource.IGetResourceCallback");
                    data.writeInt(success?1:0);
                    data.writeTypedList(resourceList);
                    // Flags 0 makes the call synchronous, so it blocks until the receiver's
                    // onTransact has run and filled the reply.
                    mRemote.transact(TRANSACTION_onGetResource, data, reply, 0);
                    // Rethrows an exception the receiver wrote into the reply, so the caller sees
                    // a remote failure as its own.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
        static final int TRANSACTION_onGetResource = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
