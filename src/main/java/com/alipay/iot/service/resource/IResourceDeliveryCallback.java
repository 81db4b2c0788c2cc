/*
 * Delivers resource-change notifications for a business code across Binder. The Proxy writes an
 * interface token, the bizCode string and a typed list of ResourceBaseInfo, then sends them under
 * FIRST_CALL_TRANSACTION. The Stub's onTransact checks the token, reads the same two values in the
 * same order and passes them to its own onResourceDelivery. asInterface returns the local object
 * when one is registered for the descriptor, and a Proxy otherwise.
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
 * 资源变化通知回调
 */
public interface IResourceDeliveryCallback extends IInterface
{
    void onResourceDelivery(String bizCode, List<ResourceBaseInfo> resourceList) throws RemoteException;

    abstract class Stub extends Binder implements IResourceDeliveryCallback{
        private static final String DESCRIPTOR = "com.alipay.iot.service.resource.IResourceDeliveryCallback";
        public Stub(){this.attachInterface(this, DESCRIPTOR);}

        public static IResourceDeliveryCallback asInterface(IBinder binder){
            if(binder == null){
                return null;
            }else{
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                // Outside the calling process, queryLocalInterface yields null and a Proxy wraps
                // the raw binder.
                return (iin != null && iin instanceof IResourceDeliveryCallback?(IResourceDeliveryCallback)iin: new Proxy(binder));
            }
        }

        @Override
        public IBinder asBinder(){ return this;}

        public static class Proxy implements IResourceDeliveryCallback{

            private IBinder mRemote;
            public Proxy(IBinder remote) {this.mRemote = remote;}

            public IBinder asBinder() {return this.mRemote;}

            public String getInterfaceDescriptor() {return DESCRIPTOR;}

            @Override
            public void onResourceDelivery(String bizCode, List<ResourceBaseInfo> resourceList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(bizCode);
                    // The list follows the string; onTransact must read them in this order or the
                    // list would be parsed from the wrong bytes.
                    data.writeTypedList(resourceList);
                    mRemote.transact(TRANSACTION_onResourceDelivery, data, reply, 0);
                    // Rethrows an exception the receiver wrote into the reply; on success the
                    // reply carries nothing else to read.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String bizCode;
            switch(code){
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onResourceDelivery:
                    // Throws a SecurityException when the token the Proxy wrote does not match
                    // this descriptor, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    bizCode = data.readString();
                    List<ResourceBaseInfo> resourceList = data.createTypedArrayList(ResourceBaseInfo.CREATOR);
                    this.onResourceDelivery(bizCode, resourceList);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        /**
         * Codes only need to be unique within one interface, so this one shares its value with
         * IGetResourceCallback's code.
         */
        static final int TRANSACTION_onResourceDelivery = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
