/*
 * Stand-in for IZenbeVanApp of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. Only the members the app calls.
 */
package com.zenbevan.sdk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IZenbeVanApp extends IInterface {
    boolean feedback(boolean isCancel, IFeedbackProgressListener listener) throws RemoteException;

    String aiModels() throws RemoteException;

    String deviceInfo() throws RemoteException;

    String version() throws RemoteException;

    boolean init(String originInfo, String configuration, IResponse response) throws RemoteException;

    boolean release() throws RemoteException;

    boolean setAutoSwitchCamera(boolean value) throws RemoteException;

    boolean setOperator(String value) throws RemoteException;

    boolean setOutputScoreLimit(float limit) throws RemoteException;

    boolean setPreSwitch(int value) throws RemoteException;

    boolean setRecogInterval(long intervalTime) throws RemoteException;

    boolean setRecogIntervalWeight(int weight) throws RemoteException;

    boolean setDemoMode(boolean value) throws RemoteException;

    boolean setWithLiveLearn(boolean value) throws RemoteException;

    boolean updateShopInfo(String shopName, String scaleAlias) throws RemoteException;

    boolean activate(String cdKey, String shopInfo) throws RemoteException;

    boolean activateStatus() throws RemoteException;

    int getActivateStatusCode() throws RemoteException;

    boolean trialActivate(String shopInfo) throws RemoteException;

    abstract class Stub extends Binder implements IZenbeVanApp {
        public static final String DESCRIPTOR = "com.zenbevan.sdk.server.IZenbeVanApp";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IZenbeVanApp asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IZenbeVanApp ? (IZenbeVanApp) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
