/*
 * Bridges IScanner calls across Android Binder: the abstract stub receives transactions in the
 * service process and dispatches them to the concrete IScanner methods, while the nested Proxy
 * turns client calls into Parcels sent to a remote binder. Both sides share the DESCRIPTOR token
 * and the TRANSACTION_ codes. Each reply starts with the exception header; for getters it is
 * followed by a presence byte, and the value comes next only when it is non-null. asInterface
 * chooses between the local stub object and a new Proxy, so callers in the same process skip
 * marshalling.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.ScannerContext;
import com.newland.pospp.openapi.model.ScannerType;

public abstract class ScannerStub extends Binder implements IScanner, IInterface {

    /**
     * Interface token written first in every request and checked by enforceInterface on receipt;
     * changing it on one side only makes every call fail that check.
     */
    private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IScanner";

    /**
     * Construct the stub at attach it to the interface.
     */
    public ScannerStub() {
        // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface returns it
        // directly to same-process callers instead of a Proxy being built.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION, and the Proxy and onTransact must agree on
     * them, so reordering changes the wire protocol; scan0 carries scan(listener) and scan1
     * carries scan(context, listener).
     */
    static final int TRANSACTION_scan0 = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_scan1 = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_setCameraLight = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_getScannerType = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_getDescription = IBinder.FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_setCmd = IBinder.FIRST_CALL_TRANSACTION + 6;
    static final int TRANSACTION_getCmd = IBinder.FIRST_CALL_TRANSACTION + 7;

    /**
     * Cast an IBinder object into an com.newland.pospp.openapi.services.IScanner
     * interface, generating a proxy if needed.
     */
    public static IScanner asInterface(IBinder obj) {
        // A null binder yields null rather than a Proxy.
        if ((obj == null)) {
            return null;
        }
        // The local lookup succeeds only when obj is a stub living in this process; for a remote
        // binder it gives null and the call falls through to wrapping obj in a Proxy.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof IScanner))) {
            return ((IScanner) iin);
        }
        return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes without a case here fall through to Binder's default handling at the end, which
        // answers the framework's built-in codes and returns false for the rest.
        switch (code) {
            case TRANSACTION_scan0:
            case TRANSACTION_scan1: {
                data.enforceInterface(DESCRIPTOR);
                // Both scan variants share the same layout: presence flags first, then the values
                boolean hasContext = (0 != data.readByte());
                boolean hasListener = (0 != data.readByte());
                ScannerContext _arg0 = null;
                INewlandScanListener _arg1 = null;
                // Each value is read only if its flag is set, so the read order must match
                // realScan: both flags, then the context parcelable, then the listener binder; an
                // argument whose flag is 0 reaches the implementation as null.
                if (hasContext) {
                    _arg0 = data.readParcelable(ScannerContext.class.getClassLoader());
                }
                if (hasListener) {
                    // The listener arrives as a binder and is turned back into an
                    // INewlandScanListener, either a local object or a proxy to the caller's
                    // callback.
                    _arg1 = INewlandScanListener.Stub.asInterface(data.readStrongBinder());
                }
                // scan0 drops any decoded context and calls the single-argument overload; the
                // Proxy sends a 0 context flag for it anyway.
                if (code == TRANSACTION_scan0) {
                    this.scan(_arg1);
                } else {
                    this.scan(_arg0, _arg1);
                }
                // An empty exception header tells the Proxy's readException that the call
                // succeeded; scan returns nothing else.
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_stop: {
                data.enforceInterface(DESCRIPTOR);
                this.stop();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setCameraLight: {
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0;
                _arg0 = (0 != data.readByte());
                this.setCameraLight(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getScannerType: {
                data.enforceInterface(DESCRIPTOR);
                ScannerType _result = this.getScannerType();
                reply.writeNoException();
                // Presence byte 1 precedes a non-null result, and 0 stands alone for null; the
                // Proxy reads this byte before deciding whether to read a parcelable.
                reply.writeByte(((byte) ((_result == null) ? 0 : 1)));
                if ((_result != null)) {
                    reply.writeParcelable(_result, 0);
                }
                return true;
            }
            case TRANSACTION_getDescription: {
                data.enforceInterface(DESCRIPTOR);
                String _result = this.getDescription();
                reply.writeNoException();
                reply.writeByte(((byte) ((_result == null) ? 0 : 1)));
                if ((_result != null)) {
                    reply.writeString(_result);
                }
                return true;
            }
            default:
                break;
        }

        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Client-side IScanner that marshals each call into a Parcel and sends it synchronously to
     * mRemote; a RemoteException is printed and swallowed rather than thrown to the caller.
     */
    public static class Proxy implements IScanner {
        protected IBinder mRemote;

        public Proxy(IBinder remote) {
            this.mRemote = remote;
        }

        @Override
        public void scan(INewlandScanListener payload) {
            // The single-argument scan sends code scan0 with a null context, so only the listener
            // flag can be 1.
            realScan(TRANSACTION_scan0, null, payload);
        }

        @Override
        public void scan(ScannerContext context, INewlandScanListener payload) {
            realScan(TRANSACTION_scan1, context, payload);
        }

        @Override
        public void stop() {
            // Both parcels come from the pool and are returned in finally whether or not transact
            // succeeds.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                this.mRemote.transact(TRANSACTION_stop, _data, _reply, 0);
                // Throws here if the reply carries an exception from the service side instead of
                // the empty header.
                _reply.readException();
            } catch (RemoteException e) {
                // A RemoteException, such as one caused by a dead remote process, is only logged,
                // and stop returns normally.
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void setCameraLight(boolean open) {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                // The boolean travels as one byte, 1 for true and 0 for false, matching the stub's
                // non-zero test.
                _data.writeByte(((byte) ((open) ? (1) : (0))));
                this.mRemote.transact(TRANSACTION_setCameraLight, _data, _reply, 0);
                _reply.readException();
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public ScannerType getScannerType() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                this.mRemote.transact(TRANSACTION_getScannerType, _data, _reply, 0);
                _reply.readException();
                // A 0 presence byte means the service returned null; otherwise the ScannerType
                // parcelable follows.
                if (0 == _reply.readByte()) {
                    return null;
                }
                ScannerType _result;
                _result = _reply.readParcelable(ScannerType.class.getClassLoader());
                return _result;
            } catch (RemoteException e) {
                e.printStackTrace();
                // A transport failure reaches the caller as a null type, the same value the
                // service returns when it has no type.
                return null;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public String getDescription() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            _data.writeInterfaceToken(DESCRIPTOR);
            try {
                this.mRemote.transact(TRANSACTION_getDescription, _data, _reply, 0);
                _reply.readException();
                if (0 == _reply.readByte()) {
                    return null;
                }
                String _result;
                _result = _reply.readString();
                return _result;
            } catch (RemoteException e) {
                e.printStackTrace();
                return null;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        /**
         * Shared sender for both scan overloads: writes the two presence flags, then the context
         * parcelable and the listener binder only when each is non-null, mirroring the read order
         * in onTransact.
         */
        private void realScan(int code, ScannerContext scannerContext, INewlandScanListener listener) {
            Parcel data = Parcel.obtain();
            Parcel stubReply = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            boolean hasContext = (scannerContext != null);
            boolean hasListener = (listener != null);
            try {
                data.writeByte(((byte) ((hasContext) ? (1) : (0))));
                data.writeByte(((byte) ((hasListener) ? (1) : (0))));
                if (hasContext) {
                    data.writeParcelable(scannerContext, 0);
                }
                if (hasListener) {
                    // Sending the listener as a strong binder lets the service call back into this
                    // process.
                    data.writeStrongBinder(listener.asBinder());
                }
                mRemote.transact(code, data, stubReply, 0);
                stubReply.readException();
            } catch (RemoteException e) {
                e.printStackTrace();
                // When the transaction fails, the listener is told directly through onError, so
                // the caller still gets a callback; with no listener the failure is only logged.
                if (hasListener) {
                    listener.onError(methodNotFound(e));
                }
            } finally {
                stubReply.recycle();
                data.recycle();
            }
        }

        private NewlandError methodNotFound(RemoteException e) {
            // Wraps the RemoteException in a NewlandError with code 258.
            return new NewlandError(258, e);
        }
    }
}
