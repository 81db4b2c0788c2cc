/*
 * Stand-in for IZenbeVanCamera of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IZenbeVanCamera extends IInterface {
    String cameraList() throws RemoteException;

    boolean setCameraInfo(String cameraInfo) throws RemoteException;

    String cameraParams() throws RemoteException;

    com.zenbevan.sdk.server.CameraFrame getFrame(IMemoryFileChannel channel) throws RemoteException;

    boolean setCameraParam(String cameraParamater) throws RemoteException;

    String setRecogArea(float leftTopX, float leftTopY, float rightTopX, float rightTopY, float leftBottomX, float leftBottomY, float rightBottomX, float rightBottomY) throws RemoteException;

    abstract class Stub extends Binder implements IZenbeVanCamera {
        public static final String DESCRIPTOR = "com.zenbevan.sdk.server.IZenbeVanCamera";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IZenbeVanCamera asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IZenbeVanCamera ? (IZenbeVanCamera) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
