/*
 * Client side of a Binder interface to a recognition service: readiness, init, model loading,
 * license, frame submission and recognition, status, version, saving, deleting and closing.
 * Callers reach the remote object only through Stub.Proxy. Each Proxy method takes two pooled
 * Parcels and writes the interface token and its arguments in order. It transacts synchronously,
 * rethrows any exception the service wrote, reads the result, and recycles both Parcels in
 * finally, so they return to the pool even when the call throws.
 */
package aiservice;

import android.graphics.RectF;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for the remote service under the descriptor "com.alvivo.daltetra.IServiceSdk". The
 * Proxy below fixes the transaction codes: 1 isReady, 2 unbindService, 3 getDetectRegion, 4 init,
 * 5 loadModel, 6 recognizeBytes, 7 submitFrame, 8 getStatus, 9 close, 12 setLicense, 13
 * getVersion. Codes 10 and 11 are not used here. These codes and the argument order must match
 * what the service side reads.
 */
public interface ServiceSdk extends IInterface {
    int close() throws RemoteException;

    RectF getDetectRegion() throws RemoteException;

    int getStatus() throws RemoteException;

    int getVersion() throws RemoteException;

    int init() throws RemoteException;

    boolean isReady() throws RemoteException;

    int loadModel(String model) throws RemoteException;

    String recognizeBytes(byte[] bytes) throws RemoteException;

    int setLicense(String license) throws RemoteException;

    int submitFrame(byte[] frame, String options) throws RemoteException;

    void unbindService() throws RemoteException;

    /**
     * In the Proxy, save uses transaction code 10 and deleteData uses code 11.
     */
    int save() throws RemoteException;

    int deleteData(String code) throws RemoteException;

    /**
     * Shown here only as the home of defaultResult and of the Proxy that AiServiceConnection
     * creates for a non-local binder.
     */
    public static abstract class Stub extends Binder implements ServiceSdk {
        // Read when a transaction fails; the reply is parsed regardless.
        public static final int defaultResult;

        static {
            defaultResult = 0;
        }

        /**
         * Flag 0 in every transact makes each call block the calling thread until the service
         * replies, so these methods should not be called where blocking matters.
         */
        public static final class Proxy implements ServiceSdk {
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // aiservice.ServiceSdk
            public boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The service side checks this token against its descriptor before reading
                    // arguments, so the string must match on both ends.
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    // When the code is not handled, the reply stays empty. readException then
                    // reads a zero status and readInt reads 0, so isReady returns false.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    // If the service wrote an exception status, it is rethrown here in this
                    // process before any result is read.
                    reply.readException();
                    // A boolean travels as an int; any nonzero value means true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public void unbindService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    // Nothing follows the status, so only a remote exception is reported.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public RectF getDetectRegion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    reply.readException();
                    // The leading int marks presence. For example, a reply of 0 yields null, while
                    // 1 followed by left, top, right and bottom builds a RectF from those floats.
                    return reply.readInt() != 0 ? RectF.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public int init() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    if (!this.remote.transact(4, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public int loadModel(String model) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    // The service must read exactly one string after the token for code 5.
                    data.writeString(model);
                    if (!this.remote.transact(5, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public String recognizeBytes(byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    // writeByteArray writes the length and then the bytes, so the service reads
                    // one byte array.
                    data.writeByteArray(bytes);
                    if (!this.remote.transact(6, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    reply.readException();
                    // May return null if the service wrote a null string.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public int submitFrame(byte[] frame, String options) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    data.writeByteArray(frame);
                    // A fixed int 6 sits between the frame and the options. The service must read
                    // byte array, int and string in that order, or every later field is
                    // misaligned.
                    data.writeInt(6);
                    data.writeString(options);
                    if (!this.remote.transact(7, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    if (!this.remote.transact(8, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public int close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    if (!this.remote.transact(9, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    // getVersion uses code 13, not the next code after close.
                    if (!this.remote.transact(13, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public int save() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    // Code 10 carries no arguments; the service replies with an int.
                    if (!this.remote.transact(10, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public int deleteData(String code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    data.writeString(code);
                    // Code 11 carries one string after the token.
                    if (!this.remote.transact(11, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // aiservice.ServiceSdk
            public int setLicense(String license) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.alvivo.daltetra.IServiceSdk");
                    data.writeString(license);
                    // Code 12 carries the license string as its only argument.
                    if (!this.remote.transact(12, data, reply, 0)) {
                        int ignored = Stub.defaultResult;
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
