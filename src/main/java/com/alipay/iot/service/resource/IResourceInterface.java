/*
 * Defines the resource service's request interface and its Binder transport: five calls that fetch
 * or cancel fetching a resource, register or unregister for delivery notifications, and report an
 * event state, each returning an int. On the client side, a Proxy writes the interface token and
 * arguments into a Parcel, sends it with a numbered transaction code and reads back the int. On
 * the service side, the Stub's onTransact checks the token, reads the arguments in the same order,
 * calls the concrete method and writes the int back. Callback objects cross the boundary as
 * binders and are rebuilt with the callback interfaces' own asInterface.
 */
package com.alipay.iot.service.resource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.api.pojo.ResourceEventInfo;

/**
 * 数据资源相关业务接口
 */
public interface IResourceInterface extends IInterface {
    /**
     * The callback is passed as a binder, so the service can call onGetResource back in the
     * caller's process; the int is whatever the service returns.
     */
    int getResource(String bizCode, String resourceType, IGetResourceCallback callback) throws RemoteException;

    int cancelGetResource(String bizCode, String resourceType, IGetResourceCallback callback) throws RemoteException;

    int registerResourceDeliveryNotification(String bizCode, String resourceType, IResourceDeliveryCallback callback) throws RemoteException;

    int unregisterResourceDeliveryNotification(String bizCode, String resourceType) throws RemoteException;

    int reportResourceEventState(String resourceCode, ResourceEventInfo event) throws RemoteException;

    abstract class Stub extends Binder implements IResourceInterface{
        private static final String DESCRIPTOR = "com.alipay.iot.service.resource.IResourceInterface";
        public Stub(){this.attachInterface(this, DESCRIPTOR);}

        public static IResourceInterface asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                // The Stub registers itself under DESCRIPTOR in its constructor, so in-process
                // callers receive the service object directly and only remote callers get a Proxy.
                return (iin != null && iin instanceof IResourceInterface?(IResourceInterface)iin: new Proxy(binder));
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Every method follows one pattern: obtain two parcels, write the token and arguments, and
         * transact with flags 0 so the call blocks. It then rethrows any remote exception, reads
         * the int result and recycles both parcels in finally.
         */
        public static class Proxy implements IResourceInterface{
            private IBinder mRemote;
            public Proxy(IBinder remote) {this.mRemote = remote;}

            @Override
            public IBinder asBinder() {return this.mRemote;}

            @Override
            public int getResource(String bizCode, String resourceType, IGetResourceCallback callback) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                // Assigned only inside the try; if transact or readException throws, the exception
                // propagates and ret is never returned.
                int ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(bizCode);
                    data.writeString(resourceType);
                    // A null callback is sent as a null binder, and on the service side
                    // asInterface turns it back into null.
                    data.writeStrongBinder(callback != null?callback.asBinder():null);
                    mRemote.transact(TRANSACTION_getResource, data, reply, 0);
                    reply.readException();
                    // The int is read only after readException, matching the service writing
                    // writeNoException before writeInt.
                    ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }

            @Override
            public int cancelGetResource(String bizCode, String resourceType, IGetResourceCallback callback) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(bizCode);
                    data.writeString(resourceType);
                    data.writeStrongBinder(callback != null?callback.asBinder():null);
                    mRemote.transact(TRANSACTION_cancelGetResource, data, reply, 0);
                    reply.readException();
                    ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }

            @Override
            public int registerResourceDeliveryNotification(String bizCode, String resourceType, IResourceDeliveryCallback callback) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(bizCode);
                    data.writeString(resourceType);
                    // The delivery callback is written as a binder; the service rebuilds it with
                    // IResourceDeliveryCallback.Stub.asInterface.
                    data.writeStrongBinder(callback != null?callback.asBinder():null);
                    mRemote.transact(TRANSACTION_registerResourceDeliveryNotification, data, reply, 0);
                    reply.readException();
                    ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }

            @Override
            public int unregisterResourceDeliveryNotification(String bizCode, String resourceType) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(bizCode);
                    data.writeString(resourceType);
                    // Unlike register, no callback is sent: only bizCode and resourceType reach
                    // the service.
                    mRemote.transact(TRANSACTION_unregisterResourceDeliveryNotification, data, reply, 0);
                    reply.readException();
                    ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }

            @Override
            public int reportResourceEventState(String resourceCode, ResourceEventInfo event) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int ret;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(resourceCode);
                    // A presence flag precedes the event: 1 followed by its fields, or 0 alone for
                    // null, and onTransact reads it back the same way.
                    if(event != null) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    mRemote.transact(TRANSACTION_reportResourceEventState, data, reply, 0);
                    reply.readException();
                    ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // These locals are shared across the cases, and each case assigns them before use.
            String bizCode;
            String resourceType;
            int result;

            switch (code){
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getResource:
                    data.enforceInterface(DESCRIPTOR);
                    bizCode = data.readString();
                    resourceType = data.readString();
                    // The callback binder is read last, after both strings, matching the Proxy's
                    // write order.
                    result = this.getResource(bizCode, resourceType, IGetResourceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // writeNoException goes first so that the Proxy's readException finds a clean
                    // header before the int.
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_cancelGetResource:
                    data.enforceInterface(DESCRIPTOR);
                    bizCode = data.readString();
                    resourceType = data.readString();
                    result = this.cancelGetResource(bizCode, resourceType, IGetResourceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_registerResourceDeliveryNotification:
                    data.enforceInterface(DESCRIPTOR);
                    bizCode = data.readString();
                    resourceType = data.readString();
                    result = this.registerResourceDeliveryNotification(bizCode, resourceType, IResourceDeliveryCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_unregisterResourceDeliveryNotification:
                    data.enforceInterface(DESCRIPTOR);
                    bizCode = data.readString();
                    resourceType = data.readString();
                    // Only two strings are read here, since the Proxy's unregister writes no
                    // binder.
                    result = this.unregisterResourceDeliveryNotification(bizCode, resourceType);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case TRANSACTION_reportResourceEventState:
                    data.enforceInterface(DESCRIPTOR);
                    // The first string is the resourceCode argument, held in the local named
                    // bizCode.
                    bizCode = data.readString();
                    ResourceEventInfo event;
                    if(data.readInt() != 0) {
                        // With flag 1, ResourceEventInfo.CREATOR rebuilds the event from the
                        // fields that writeToParcel wrote.
                        event = ResourceEventInfo.CREATOR.createFromParcel(data);
                    } else {
                        event = null;
                    }

                    result = this.reportResourceEventState(bizCode, event);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                default:
                    // Unknown codes go to Binder's default onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }
        /**
         * Codes run from FIRST_CALL_TRANSACTION upward in declaration order. Proxy and Stub must
         * use the same numbers, so renumbering one changes which method the service runs.
         */
        static final int TRANSACTION_getResource = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_cancelGetResource = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_registerResourceDeliveryNotification = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_unregisterResourceDeliveryNotification = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_reportResourceEventState = (IBinder.FIRST_CALL_TRANSACTION + 4);
    }

}
