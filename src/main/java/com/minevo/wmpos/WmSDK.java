/*
 * Acts as a single shared client for a separate Android service, which it reaches by package and
 * action name, and passes most SDK calls on to that service's AIDL interface. bindService stores
 * the application context and listener and starts an asynchronous bind. The ServiceConnection
 * callback then fills aidlInterface and sets isServiceConnected before it tells the listener.
 * unbindService clears both. The three init methods check isServiceConnected and return 4003
 * before a connection exists, or 1001 when the remote call throws. The other forwarders skip that
 * check and catch any exception, including the NullPointerException raised while aidlInterface is
 * null, log it and return a default such as null, false, an empty string or -1.
 */
package com.minevo.wmpos;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.util.Log;

import com.minevo.wmaidl.IOnAutoMatchCallBack;
import com.minevo.wmaidl.IOnAutoProductImageCallback;
import com.minevo.wmaidl.IOnBindPosCallback;
import com.minevo.wmaidl.IOnCheckSnCodeVerificationCallback;
import com.minevo.wmaidl.IOnDataOperate;
import com.minevo.wmaidl.IOnDownloadBySnCallback;
import com.minevo.wmaidl.IOnPreLearningCallback;
import com.minevo.wmaidl.IOnProbationCallback;
import com.minevo.wmaidl.IOnUnBindPosCallback;
import com.minevo.wmaidl.IWmAidlInterface;
import com.minevo.wmaidl.OnQueryPosRegisterInfoCallback;
import com.minevo.wmpos.base.WmSDKInterface;
import com.minevo.wmpos.bean.DetectResult;
import com.minevo.wmpos.bean.ImageBean;
import com.minevo.wmpos.bean.ImageProductBean;
import com.minevo.wmpos.bean.ProductMatch;
import com.minevo.wmpos.bean.ScaleBitmap;
import com.minevo.wmpos.bean.ScaleSetting;
import com.minevo.wmpos.listener.IOnWmServiceConListener;

import java.util.List;

public class WmSDK implements WmSDKInterface {
    private static final String TAG = WmSDK.class.getSimpleName();
    /**
     * Paired with SERVICE_ACTION in bindService, this makes the intent explicit, which Android
     * requires for binding to a service in another app.
     */
    private static final String SERVICE_PACKAGE = "com.minevo.wmaidl";
    private static final String SERVICE_ACTION = "com.minevo.wmaidl.service";
    private static final String CROP_SCALE_ACTION = "com.minevo.wmaidl.cropbitmap";
    /**
     * Stays null until onServiceConnected runs and is set back to null by unbindService;
     * onServiceDisconnected leaves it unchanged, so calls made after a disconnect still go to the
     * old proxy and any exception they raise is caught and logged.
     */
    private IWmAidlInterface aidlInterface;
    private Context context;
    private IOnWmServiceConListener onWmServiceConListener;
    /**
     * Only the init methods read this flag; every other forwarder depends on aidlInterface
     * instead.
     */
    private boolean isServiceConnected = false;
    /**
     * Set as soon as the bind is requested, before the connection arrives, so unbindService can
     * also release a bind that is still pending.
     */
    private boolean isBound = false;

    public Context getContext() {
        return context;
    }

    /**
     * Both callbacks run on the main thread. Fields are set before the listener is called, so
     * onConnectSuccess can call init right away and get past the 4003 check.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface returns the local object when the service runs in the same process and a
            // binder proxy otherwise.
            aidlInterface = IWmAidlInterface.Stub.asInterface(service);
            Log.i(TAG, "connect success");
            isServiceConnected = true;
            if (null != onWmServiceConListener) {
                onWmServiceConListener.onConnectSuccess();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "connect fail");
            isServiceConnected = false;
            if (null != onWmServiceConListener) {
                onWmServiceConListener.onConnectFailed();
            }
        }
    };
    /**
     * volatile makes the fully built object visible to threads that read it in the first null
     * check without taking the lock.
     */
    private static volatile WmSDK instance;

    /**
     * Uses double-checked locking: the outer check skips the lock once the object exists, and the
     * inner check stops two threads that both saw null from creating two objects.
     */
    public static WmSDK getInstance() {
        if (null == instance) {
            synchronized (WmSDK.class) {
                if (null == instance) {
                    instance = new WmSDK();
                }
            }
        }
        return instance;
    }


    @Override
    public void setCameraId(int id) {
        try {
            aidlInterface.setCameraId(id);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void bindService(Context context, IOnWmServiceConListener onWmServiceConListener) {
        this.context = context.getApplicationContext();
        this.onWmServiceConListener = onWmServiceConListener;
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        // The bind result arrives asynchronously through serviceConnection; BIND_AUTO_CREATE
        // starts the service if it is not already running.
        this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        isBound = true;
    }

    @Override
    public void unbindService() {
        // context is null until bindService has run, so unbinding first does nothing. Unbinding a
        // connection that is not bound throws IllegalArgumentException, so a second call for one
        // bind does nothing.
        if (isBound && null != serviceConnection && context != null) {
            context.unbindService(serviceConnection);
            // onServiceDisconnected is not called on a normal unbind, so the state is reset here.
            // After this, forwarders fail into their catch blocks and init returns 4003.
            isBound = false;
            isServiceConnected = false;
            aidlInterface = null;
        }
    }

    @Override
    public boolean isServicePackageInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    public int init(boolean isstrict, int logLevel) {
        return init(isstrict, logLevel, 0.8f);
    }

    @Override
    public int init(boolean isstrict, int logLevel, float dist) {
        if (!isServiceConnected) {
            return 4003;
        }
        int code;
        try {
            code = aidlInterface.init(isstrict, 0, dist);
        } catch (Exception e) {
            Log.i(TAG, "init:" + e.toString());
            code = 1001;
        }
        Log.i(TAG, "init:" + code);
        return code;
    }

    @Override
    public int initWithCallback(boolean isstrict, int logLevel, float dist, IOnDataOperate operate) {
        if (!isServiceConnected) {
            return 4003;
        }
        int code;
        try {
            code = aidlInterface.initWithCallback(isstrict, 0, dist, operate);
        } catch (Exception e) {
            Log.i(TAG, "initWithCallback:" + e.toString());
            code = 1001;
        }
        Log.i(TAG, "initWithCallback:" + code);
        return code;
    }

    @Override
    public int initWithCameraStatus(boolean isstrict, int logLevel, float dist, boolean cameraStatus, IOnDataOperate operate) {
        if (!isServiceConnected) {
            return 4003;
        }
        int code;
        try {
            code = aidlInterface.initWithCameraStatus(isstrict, 0, dist, cameraStatus, operate);
        } catch (Exception e) {
            Log.e(TAG, "initWithCallback:" + e.toString());
            code = 1001;
        }
        Log.i(TAG, "initWithCallback:" + code);
        return code;
    }

    @Override
    public void imageLearn(int imagetype, int version, List<ImageBean> images, boolean smart) {
        try {
            aidlInterface.imageLearn(imagetype, version, images, smart);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void imageLearnSync(int imagetype, int version, List<ImageBean> images, boolean smart) {
        try {
            aidlInterface.imageLearnSync(imagetype, version, images, smart);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void imageLearnCancel() {
        try {
            aidlInterface.imageLearnCancel();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public DetectResult detectImage(Bitmap image) {
        DetectResult detectResult = null;
        try {
            detectResult = aidlInterface.detectImage(new ScaleBitmap(null, image));
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return detectResult;
    }

    @Override
    public DetectResult autoDetect() {
        DetectResult detectResult = null;
        try {
            detectResult = aidlInterface.autoDetect();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return detectResult;
    }

    @Override
    public void clearTrainedData() {
        try {
            aidlInterface.clearTrainedData();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }


    @Override
    public void importData(boolean override, IOnDataOperate operate) {
        try {
            aidlInterface.importData(override, operate);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void exportData(IOnDataOperate operate) {
        try {
            aidlInterface.exportData(operate);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void updateLearningData() {
        try {
            aidlInterface.updateLearningData();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void updateDetectData(String[] list, IOnDataOperate operate) {
        if (list == null || list.length == 0) {
            return;
        }
        try {
            aidlInterface.updateDetectData(list, operate);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void copyProductImage(IOnDataOperate operate) {
        try {
            aidlInterface.copyProductImage(operate);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void startServer() {
        try {
            aidlInterface.startServer();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public boolean isInitSuccess() {
        boolean success = false;
        try {
            success = aidlInterface.isInitSuccess();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        return success;
    }

    @Override
    public void stopServer() {
        try {
            aidlInterface.stopServer();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void autoProductImage(List<ImageProductBean> productIds, IOnAutoProductImageCallback callback) {
        try {
            aidlInterface.autoProductImage(productIds, callback);
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Deprecated
    @Override
    public void cropCameraBitmap() {
        try {
            aidlInterface.cropCameraBitmap();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void openRegisterPage() {
        try {
            aidlInterface.openRegisterPage();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void openCropPage() {
        try {
            aidlInterface.openCropPage();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }

    @Override
    public void thumbnailsAutoMatch(List<ProductMatch> productList, IOnAutoMatchCallBack callBack) {
        if (productList == null || productList.size() == 0) {
            return;
        }
        try {
            aidlInterface.thumbnailsAutoMatch(productList, callBack);
        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }
    }


    @Override
    public void preLearning(List<ProductMatch> productList, IOnPreLearningCallback callback) {
        try {
            aidlInterface.preLearning(productList, callback);
        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }
    }

    @Override
    public void setNoRecommend(String noReList) {
        try {
            aidlInterface.setNoRecommend(noReList);
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }
    }

    @Override
    public void downloadFeatureBySn(String sn, IOnDownloadBySnCallback iOnDownloadBySnCallback) {
        try {
            aidlInterface.downloadFeatureBySn(sn, iOnDownloadBySnCallback);
        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }
    }

    @Override
    public String getLocalImagePath(String productId) {
        String path = "";
        try {
            path = aidlInterface.getLocalImagePath(productId);
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }
        return path;
    }

    @Override
    public void openServicePage() {
        try {
            aidlInterface.openServicePage();
        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }
    }

    @Override
    public void initPos(String accountName, String posNo, String posPwd, IOnBindPosCallback callback) {
        try {
            aidlInterface.initPos(accountName, posNo, posPwd, callback);
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }
    }

    @Override
    public void unBindPos(String accountNo, String posNo, IOnUnBindPosCallback callback) {
        try {
            aidlInterface.unBindPos(accountNo, posNo, callback);
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }
    }

    @Override
    public void checkSnCodeVerification(String posNo, long intervalMinute, IOnCheckSnCodeVerificationCallback posBizInfo) {
        try {
            aidlInterface.checkSnCodeVerification(posNo, intervalMinute, posBizInfo);
        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }
    }

    @Override
    public void setFeedBack(String accountNo, String productId, String imageKey, boolean success) {
        try {
            aidlInterface.setFeedBack(accountNo, productId, imageKey, success);
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }
    }

    @Override
    public void queryPosByMac(OnQueryPosRegisterInfoCallback onQueryPosRegisterInfoCallback){
        try {
            aidlInterface.queryPosByMac(onQueryPosRegisterInfoCallback);
        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }
    }

    @Override
    public void probation(IOnProbationCallback probationCallback){
        try {
            aidlInterface.probation(probationCallback);
        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }
    }

    @Override
    public boolean getPosActivationStatus() {
        boolean isPosActivation = false;
        try {
            isPosActivation = aidlInterface.getPosActivationStatus();
        } catch (Exception e) {
            Log.e(TAG,e.toString());
        }
        return isPosActivation;
    }

    @Override
    public ScaleBitmap getScaleBitmap(boolean resized) {
        ScaleBitmap scaleBitmap = null;
        try {
            scaleBitmap = aidlInterface.getScaleBitmap(resized);
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }
        return scaleBitmap;
    }

    @Override
    public int saveScaleSetting(ScaleSetting aidlScaleSetting) {
        int code = -1;
        try {
            code = aidlInterface.saveScaleSetting(aidlScaleSetting);
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }
        return code;
    }

    @Override
    public boolean getScaleSetting() {
        boolean scaleSettingWithRefParam = false;
        try {
            scaleSettingWithRefParam = aidlInterface.getScaleSetting();
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }
        return scaleSettingWithRefParam;
    }

    @Override
    public boolean getScaleSettingWithRefParam(ScaleSetting scaleRefParam) {
        boolean scaleSettingWithRefParam = false;
        try {
            scaleSettingWithRefParam = aidlInterface.getScaleSettingWithRefParam(scaleRefParam);
        } catch (Exception e) {
            Log.i(TAG,e.toString());
        }
        return scaleSettingWithRefParam;
    }
}
