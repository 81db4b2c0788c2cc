/*
 * Stand-in for IWmAidlInterface of the WM recognition service SDK (com.minevo), whose service app is not
 * available here. Only the members the app calls.
 */
package com.minevo.wmaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.minevo.wmpos.bean.*;

import java.util.List;

/**
 * The remote interface of the WM recognition service.
 */
public interface IWmAidlInterface extends IInterface {
    DetectResult autoDetect() throws RemoteException;

    void autoProductImage(List<ImageProductBean> productIds, IOnAutoProductImageCallback callback) throws RemoteException;

    void checkSnCodeVerification(String posNo, long intervalMinute, IOnCheckSnCodeVerificationCallback posBizInfo) throws RemoteException;

    void clearTrainedData() throws RemoteException;

    void copyProductImage(IOnDataOperate operate) throws RemoteException;

    void cropCameraBitmap() throws RemoteException;

    DetectResult detectImage(ScaleBitmap image) throws RemoteException;

    void downloadFeatureBySn(String sn, IOnDownloadBySnCallback iOnDownloadBySnCallback) throws RemoteException;

    void exportData(IOnDataOperate operate) throws RemoteException;

    String getLocalImagePath(String productId) throws RemoteException;

    boolean getPosActivationStatus() throws RemoteException;

    ScaleBitmap getScaleBitmap(boolean resized) throws RemoteException;

    boolean getScaleSetting() throws RemoteException;

    boolean getScaleSettingWithRefParam(ScaleSetting scaleRefParam) throws RemoteException;

    void imageLearn(int imagetype, int version, List<ImageBean> images, boolean smart) throws RemoteException;

    void imageLearnCancel() throws RemoteException;

    void imageLearnSync(int imagetype, int version, List<ImageBean> images, boolean smart) throws RemoteException;

    void importData(boolean override, IOnDataOperate operate) throws RemoteException;

    int init(boolean isstrict, int logLevel, float dist) throws RemoteException;

    void initPos(String accountName, String posNo, String posPwd, IOnBindPosCallback callback) throws RemoteException;

    int initWithCallback(boolean isstrict, int logLevel, float dist, IOnDataOperate operate) throws RemoteException;

    int initWithCameraStatus(boolean isstrict, int logLevel, float dist, boolean cameraStatus, IOnDataOperate operate) throws RemoteException;

    boolean isInitSuccess() throws RemoteException;

    void openCropPage() throws RemoteException;

    void openRegisterPage() throws RemoteException;

    void openServicePage() throws RemoteException;

    void preLearning(List<ProductMatch> productList, IOnPreLearningCallback callback) throws RemoteException;

    void probation(IOnProbationCallback probationCallback) throws RemoteException;

    void queryPosByMac(OnQueryPosRegisterInfoCallback onQueryPosRegisterInfoCallback) throws RemoteException;

    int saveScaleSetting(ScaleSetting aidlScaleSetting) throws RemoteException;

    void setCameraId(int id) throws RemoteException;

    void setFeedBack(String accountNo, String productId, String imageKey, boolean success) throws RemoteException;

    void setNoRecommend(String noReList) throws RemoteException;

    void startServer() throws RemoteException;

    void stopServer() throws RemoteException;

    void thumbnailsAutoMatch(List<ProductMatch> productList, IOnAutoMatchCallBack callBack) throws RemoteException;

    void unBindPos(String accountNo, String posNo, IOnUnBindPosCallback callback) throws RemoteException;

    void updateDetectData(String[] list, IOnDataOperate operate) throws RemoteException;

    void updateLearningData() throws RemoteException;

    abstract class Stub extends Binder implements IWmAidlInterface {
        public static final String DESCRIPTOR = "com.minevo.wmaidl.IWmAidlInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IWmAidlInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWmAidlInterface ? (IWmAidlInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
