/*
 * Stand-in for IAlgoServiceInterface of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.service;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.mitator.serversdk.bean.SFActiveInfo;
import com.mitator.serversdk.bean.SFAiFreshParam;
import com.mitator.serversdk.bean.SFAppInfo;
import com.mitator.serversdk.bean.SFCropPoints;
import com.mitator.serversdk.bean.SFMatchResult;
import com.mitator.serversdk.bean.SFProductInfo;
import com.mitator.serversdk.bean.SFResultInfo;
import com.mitator.serversdk.bean.SFServerAppConfigInner;

/**
 * The remote interface of the recognition service app.
 */
public interface IAlgoServiceInterface extends IInterface {
    SFResultInfo activeDevice(SFActiveInfo activeInfo) throws RemoteException;

    SFResultInfo checkLicense() throws RemoteException;

    int checkRemainingGrace() throws RemoteException;

    SFResultInfo checkServiceAppPermissions() throws RemoteException;

    SFResultInfo clearAllProductFeature() throws RemoteException;

    SFResultInfo clearModelData() throws RemoteException;

    SFResultInfo clearProductFeature(String productCode) throws RemoteException;

    void configServerApp(SFServerAppConfigInner config) throws RemoteException;

    SFResultInfo deactivateDevice() throws RemoteException;

    void exportProductFeatureDB(String exportDir, IProductFeatureProcessListener listener) throws RemoteException;

    SFResultInfo feedback(SFProductInfo product) throws RemoteException;

    String getAuthLicenseNo() throws RemoteException;

    String getAuthStoreNo() throws RemoteException;

    Bitmap getCameraPreviewImage() throws RemoteException;

    Bitmap getCurrentRecognizeImage() throws RemoteException;

    String getDeviceId() throws RemoteException;

    String getErrorMessage(int errorCode) throws RemoteException;

    SFAiFreshParam getParam() throws RemoteException;

    SFCropPoints getSavedCropPoints() throws RemoteException;

    String getVersion() throws RemoteException;

    void importProductFeatureDB(String importDir, IProductFeatureProcessListener listener) throws RemoteException;

    void init(SFAiFreshParam param, IAlgoInitListener listener, boolean reconnect) throws RemoteException;

    SFResultInfo matchProductNameWithBasicModel(SFProductInfo[] products) throws RemoteException;

    void reInitAlgo(IAlgoInitListener listener) throws RemoteException;

    SFResultInfo recognize(Bitmap bitmap, int topNumber, SFMatchResult[] results) throws RemoteException;

    void registerAlgoServiceListener(IAlgoServiceListener listener) throws RemoteException;

    SFResultInfo release() throws RemoteException;

    SFResultInfo setAppAuth(String auth) throws RemoteException;

    void setAppInfo(SFAppInfo appInfo) throws RemoteException;

    SFResultInfo setCropPoints(SFCropPoints cropPoints) throws RemoteException;

    SFResultInfo setIsTrial(boolean isTrial) throws RemoteException;

    SFResultInfo setParam(SFAiFreshParam param) throws RemoteException;

    void unregisterAlgoServiceListener(IAlgoServiceListener listener) throws RemoteException;

    void uploadFile(String localFilePath, String serverFileName, IUploadFileListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IAlgoServiceInterface {
        public static final String DESCRIPTOR = "com.mitator.serversdk.service.IAlgoServiceInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IAlgoServiceInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAlgoServiceInterface ? (IAlgoServiceInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
