/*
 * Stand-in for WmSDKInterface of the WM recognition service SDK (com.minevo), whose service app is not
 * available here. Only the members the app calls.
 */
package com.minevo.wmpos.base;

import android.content.Context;
import android.graphics.Bitmap;

import com.minevo.wmaidl.*;
import com.minevo.wmpos.bean.*;
import com.minevo.wmpos.listener.IOnWmServiceConListener;

import java.util.List;

public interface WmSDKInterface {
    void setCameraId(int id);

    void bindService(Context context, IOnWmServiceConListener onWmServiceConListener);

    void unbindService();

    boolean isServicePackageInstalled(Context context);

    int init(boolean isstrict, int logLevel);

    int init(boolean isstrict, int logLevel, float dist);

    int initWithCallback(boolean isstrict, int logLevel, float dist, IOnDataOperate operate);

    int initWithCameraStatus(boolean isstrict, int logLevel, float dist, boolean cameraStatus, IOnDataOperate operate);

    void imageLearn(int imagetype, int version, List<ImageBean> images, boolean smart);

    void imageLearnSync(int imagetype, int version, List<ImageBean> images, boolean smart);

    void imageLearnCancel();

    DetectResult detectImage(Bitmap image);

    DetectResult autoDetect();

    void clearTrainedData();

    void importData(boolean override, IOnDataOperate operate);

    void exportData(IOnDataOperate operate);

    void updateLearningData();

    void updateDetectData(String[] list, IOnDataOperate operate);

    void copyProductImage(IOnDataOperate operate);

    void startServer();

    boolean isInitSuccess();

    void stopServer();

    void autoProductImage(List<ImageProductBean> productIds, IOnAutoProductImageCallback callback);

    void cropCameraBitmap();

    void openRegisterPage();

    void openCropPage();

    void thumbnailsAutoMatch(List<ProductMatch> productList, IOnAutoMatchCallBack callBack);

    void preLearning(List<ProductMatch> productList, IOnPreLearningCallback callback);

    void setNoRecommend(String noReList);

    void downloadFeatureBySn(String sn, IOnDownloadBySnCallback iOnDownloadBySnCallback);

    String getLocalImagePath(String productId);

    void openServicePage();

    void initPos(String accountName, String posNo, String posPwd, IOnBindPosCallback callback);

    void unBindPos(String accountNo, String posNo, IOnUnBindPosCallback callback);

    void checkSnCodeVerification(String posNo, long intervalMinute, IOnCheckSnCodeVerificationCallback posBizInfo);

    void setFeedBack(String accountNo, String productId, String imageKey, boolean success);

    void queryPosByMac(OnQueryPosRegisterInfoCallback onQueryPosRegisterInfoCallback);

    void probation(IOnProbationCallback probationCallback);

    boolean getPosActivationStatus();

    ScaleBitmap getScaleBitmap(boolean resized);

    int saveScaleSetting(ScaleSetting aidlScaleSetting);

    boolean getScaleSetting();

    boolean getScaleSettingWithRefParam(ScaleSetting scaleRefParam);
}
