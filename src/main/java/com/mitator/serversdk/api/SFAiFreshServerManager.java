/*
 * Keeps one process-wide manager that binds to an algorithm service in another app and passes each
 * public call to that service's binder interface. Remote failures become result codes: 0 for
 * success, -9001 when not connected, -9002 when the service app's permission check fails, -9003
 * when the binder call throws, and -6003 for bad arguments. Each method that calls the service
 * first reads the shared algoService field. If the field is null, the method sets the reconnect
 * flag, starts a new bind and returns at once without waiting for it. AlgoServiceConnection sets
 * and clears algoService. After a reconnect it re-runs init with default parameters, and the init
 * callback then restores the saved crop points before passing the result on. Three binder stubs
 * pass init, service-state and upload callbacks to whichever listeners were stored most recently.
 */
package com.mitator.serversdk.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.garsavel.kpos.R;

import com.mitator.serversdk.bean.SFActiveInfo;
import com.mitator.serversdk.bean.SFAiFreshParam;
import com.mitator.serversdk.bean.SFAppInfo;
import com.mitator.serversdk.bean.SFCropPoints;
import com.mitator.serversdk.bean.SFMatchResult;
import com.mitator.serversdk.bean.SFProductInfo;
import com.mitator.serversdk.bean.SFResultInfo;
import com.mitator.serversdk.bean.SFServerAppConfig;
import com.mitator.serversdk.bean.SFServerAppConfigInner;
import com.mitator.serversdk.service.IAlgoInitListener;
import com.mitator.serversdk.service.IAlgoServiceInterface;
import com.mitator.serversdk.service.IAlgoServiceListener;
import com.mitator.serversdk.service.IProductFeatureProcessListener;
import com.mitator.serversdk.service.IUploadFileListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 智能果蔬服务管理，提供服务启动、连接、释放，安卓AI智能果蔬所有功能。
 */
public class SFAiFreshServerManager {
    /**
     * Lazily created in getInstance and never replaced after that, so every caller in the process
     * shares one binding and one set of listeners.
     */
    private static SFAiFreshServerManager instance;
    /**
     * Guards only the creation of the singleton. The synchronized instance methods lock on the
     * manager object itself, not on this lock.
     */
    private static final Object lock = new Object();
    /**
     * Holds the application context set in the constructor. Services, bindings and activities are
     * all started from it, so the singleton never keeps an Activity alive.
     */
    private Context context;
    /**
     * One slot, overwritten by each init or reInitAlgo call. It also receives the result of the
     * automatic re-init that onServiceConnected runs after a reconnect.
     */
    private SFAiFreshInitListener initListener;
    /**
     * One slot, overwritten by each uploadFile call. uploadFileListener reads it when the callback
     * arrives, so that callback goes to the most recently stored listener.
     */
    private SFAiFreshUploadListener uploadListener;
    private SFAiFreshServiceListener serviceListener;
    /**
     * Null whenever no binding is live. Most methods copy it into a local before use, so an
     * onServiceDisconnected that nulls it mid-call does not affect the reference already in hand.
     */
    private IAlgoServiceInterface algoService;
    /**
     * A single instance is used for every bindService and unbindService call, so the unbind
     * matches the earlier bind. It also carries the reconnect flag.
     */
    private final AlgoServiceConnection serviceConnection = new AlgoServiceConnection();
    /**
     * Binder callback handed to the service by init, reInitAlgo and the reconnect path in
     * onServiceConnected. Because the service in another process calls it, it runs on a binder
     * thread.
     */
    private final IAlgoInitListener algoInitListener = new IAlgoInitListener.Stub() {
        @Override
        public void onInitFinish(final int code, final String msg) throws RemoteException {
            // 服务断开后进行重连时，如果重新连接上了，重新设置之前保存的标定点
            if (serviceConnection.reconnect) {
                // Clearing the flag first means only the first init result after a reconnect
                // re-applies crop points. Later ordinary init calls skip that step.
                serviceConnection.reconnect = false;
                // Reads the points the service has saved and writes them back into the service.
                // This uses the same getSavedCropPoints call that getCropPoints exposes.
                SFCropPoints cps = algoService.getSavedCropPoints();
                if (cps != null) {
                    algoService.setCropPoints(cps);
                }
            }

            // Passes the service's code and message through unchanged, whether the init was
            // started by the caller or by the reconnect path.
            if (initListener != null) {
                initListener.onInitFinish(code, msg);
            } else {
                SFAiFreshLogger.log("sf ai fresh algo init listener is null, code:" + code + ", msg:" + msg);
            }
        }
    };
    /**
     * Registered with the service in onServiceConnected and unregistered in disconnectService. The
     * connection callbacks also call it directly, so connect and stop events reach serviceListener
     * through one path.
     */
    private final IAlgoServiceListener algoServiceListener = new IAlgoServiceListener.Stub() {
        @Override
        public void onServiceConnect() {
            if (serviceListener != null) {
                serviceListener.onServiceConnect();
            } else {
                SFAiFreshLogger.log("sf ai fresh service con listener is null");
            }
        }

        @Override
        public void onServiceStop() {
            if (serviceListener != null) {
                serviceListener.onServiceStop();
            } else {
                SFAiFreshLogger.log("sf ai fresh service con listener is null");
            }
        }
    };
    /**
     * Handed to the service by uploadFile. It forwards the finishing code to the listener stored
     * in uploadListener when the callback runs.
     */
    private final IUploadFileListener uploadFileListener = new IUploadFileListener.Stub() {
        @Override
        public void onUploadFinish(int code, String msg) {
            if (uploadListener != null) {
                uploadListener.onUploadFinish(code, msg);
            } else {
                SFAiFreshLogger.log("sf ai fresh upload file listener is null, code:" + code + ", msg:" + msg);
            }
        }
    };

    /**
     * Private, so getInstance is the only way to create the manager. Only the application context
     * of the given context is kept.
     */
    private SFAiFreshServerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Builds a result whose message comes from getErrorMessage. For code 0 that message is a local
     * string resource, so success results need no service call.
     */
    private SFResultInfo createResult(int code) {
        SFResultInfo info = new SFResultInfo();
        info.code = code;
        info.message = getErrorMessage(code);
        return info;
    }

    /**
     * The context argument is used only on the first call, when the instance is created. Later
     * calls ignore it and return the existing manager.
     */
    public static SFAiFreshServerManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new SFAiFreshServerManager(context);
            }
        }
        return instance;
    }

    /**
     * 激活设备
     *
     * @param activeInfo 激活信息
     */
    public synchronized SFResultInfo activeDevice(SFActiveInfo activeInfo) {
        // Reads the field directly instead of through a local copy. A null field starts a
        // reconnect and returns -9001 before the argument is even checked.
        if (algoService == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr active dev service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        // Only a non-null argument whose isInvalid() is false reaches the service. A null or
        // invalid argument falls through to -6003.
        if (activeInfo != null && !activeInfo.isInvalid()) {
            try {
                return algoService.activeDevice(activeInfo);
            } catch (RemoteException e) {
                SFAiFreshLogger.log("sf ai fresh sv mgr activate dev exception:" + e.getMessage());
                return new SFResultInfo(-9003, e.getMessage());
            }
        }

        return new SFResultInfo(-6003, "激活参数无效");
    }

    /**
     * 检测授权是否有效
     */
    public synchronized SFResultInfo checkLicense() {
        // Takes a local snapshot so the call below cannot see the field set to null partway
        // through.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr check lis service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        try {
            return sv.checkLicense();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr check lis exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 检测剩余的宽限期
     */
    public int checkRemainingGrace() {
        // Returns a plain int instead of SFResultInfo. The not-connected and remote-exception
        // cases are reported as the raw codes -9001 and -9003.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr check re g service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return -9001;
        }

        try {
            return sv.checkRemainingGrace();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr check re g exception:" + e.getMessage());
            return -9003;
        }
    }

    /**
     * 检查ai服务app的权限
     * 服务返回-6014时转换为-9002，表示服务APP权限检查失败
     */
    public SFResultInfo checkServiceAppPermissions() {
        // On connect, onServiceConnected calls this method and opens the permission page when the
        // result is -9002.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr check service app permission, service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        try {
            // The service's result object is returned as is, except that its code may be rewritten
            // below.
            SFResultInfo result = sv.checkServiceAppPermissions();
            // 转换错误码，和其他的保持一致
            if (result.code == -6014) {
                // Example: the service reports -6014, the caller sees -9002, and getErrorMessage
                // then answers -9002 locally without asking the service.
                result.code = -9002;
            }
            return result;
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr check service app permission exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 删除所有的商品和特征
     *
     * @return 错误信息
     */
    public synchronized SFResultInfo clearAllProductFeature() {
        // The result comes straight from the service. Only the not-connected and exception cases
        // are produced here.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr clearAllProductFeature service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        try {
            return sv.clearAllProductFeature();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr clearAllProductFeature exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 清除模型数据
     *
     * @return 错误码
     */
    public SFResultInfo clearModelData() {
        // Unlike clearAllProductFeature, this method is not synchronized, so it can run alongside
        // the synchronized calls.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr clr model service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        try {
            return sv.clearModelData();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr clr model exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 删除指定商品Code的特征
     *
     * @param productCode 商品的code
     */
    public synchronized SFResultInfo clearProductFeature(String productCode) {
        // The connection check comes before the argument check. An empty code while disconnected
        // still starts a reconnect and returns -9001 instead of -6003.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr clearProductFeature service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        if (TextUtils.isEmpty(productCode)) {
            SFAiFreshLogger.log("sf ai fresh sv mgr clearProductFeature invalid param");
            return new SFResultInfo(-6003, "商品Code为空");
        }

        try {
            return sv.clearProductFeature(productCode);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr clearProductFeature exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 配置Server Service App
     *
     * @param appConfig 配置，目前传递AI服务App的相机开启状态
     */
    public synchronized SFResultInfo configServerApp(SFServerAppConfig appConfig) {
        // The connection is checked before appConfig is read.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr config server app service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        try {
            // Only the camera-enabled flag is copied from the public config into the inner type
            // that the service accepts.
            SFServerAppConfigInner appConf = new SFServerAppConfigInner();
            appConf.enableCamera = appConfig.cameraSettings.enableCamera;
            sv.configServerApp(appConf);
            // The service call returns nothing, so code 0 here only means the call was delivered
            // without a RemoteException.
            return createResult(0);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr config server app exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 连接算法服务AI智能果蔬APP
     */
    public synchronized boolean connectToService() {
        // Drops any current binding first, so repeated calls do not pile up bindings. From here
        // until onServiceConnected fires, algoService is null.
        disconnectService();

        Intent intent = new Intent();
        // An explicit component plus an action ties the intent to one service class in the other
        // app.
        intent.setComponent(new ComponentName("com.mitator.serversdk.app", "com.mitator.serversdk.service.SFAlgoService"));
        intent.setAction("com.mitator.server.sdk.algoservice");
        try {
            // android 8.0以上使用startForegroundService
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Start failures are logged and swallowed below. The bind is still tried either
                // way.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception se) {
            SFAiFreshLogger.log("sf camera service start exception:" + se.getMessage());
        }
        // BIND_AUTO_CREATE creates the service if needed. A true return means the bind request was
        // accepted. The binder arrives later in onServiceConnected, so algoService is still null
        // when this method returns.
        boolean bret = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        // 绑定失败时开启权限请求页面
        if (!bret) {
            startRequestPermissionActivity();
        }

        // Callers that only need the service later can ignore this value. Every service-backed
        // method already returns -9001 until the connection lands.
        return bret;
    }

    /**
     * 反激活设备
     */
    public synchronized SFResultInfo deactivateDevice() {
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr deac dev service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        try {
            return sv.deactivateDevice();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr deact dev exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * Does nothing when no binder is held. Any exception from unregistering or unbinding is logged
     * and swallowed, so callers such as connectToService carry on.
     */
    public synchronized void disconnectService() {
        try {
            if (algoService != null) {
                // The listener is unregistered before unbinding, while the binder can still be
                // reached.
                algoService.unregisterAlgoServiceListener(algoServiceListener);
                // Android does not call onServiceDisconnected for a client-side unbind, so
                // serviceListener gets no stop event here and the field is cleared by hand.
                context.getApplicationContext().unbindService(serviceConnection);
                algoService = null;
            }
        } catch (Exception e) {
            SFAiFreshLogger.log("sf ai fresh server manager disconnect sv exception:" + e.getMessage());
        }
    }

    /**
     * 导出内部商品的信息和Feature到指定目录。
     *
     * @param exportDir 导出目录，提供的目录应该为文件夹路径
     * @return 错误码
     */
    public synchronized SFResultInfo exportProductFeatureDB(String exportDir, SFAiFreshFeatureProcessListener listener) {
        // Checks run in this order: connection, listener, directory. Only the first failure is
        // reported.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr export fea db disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        // The listener is required because the real export result arrives only through onFinish.
        if (listener == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr impl export db, listener is null");
            return new SFResultInfo(-6003, "listener is null");
        }

        if (TextUtils.isEmpty(exportDir)) {
            SFAiFreshLogger.log("sf ai fresh sv mgr impl export db, export dir is empty:" + exportDir);
            return new SFResultInfo(-6003, "导出目录无效");
        }

        // Rejects only a path that already exists as a file. A path that does not exist yet is
        // passed on to the service.
        File file = new File(exportDir);
        if (file.exists() && file.isFile()) {
            SFAiFreshLogger.log("sf ai fresh sv mgr export db, export dir is file:" + exportDir);
            return new SFResultInfo(-6003, "导出路径需要为文件夹形式");
        }

        try {
            // Wraps the SDK listener in a binder stub so the service can report progress (pr of
            // tt) and the final code across processes.
            sv.exportProductFeatureDB(exportDir, new IProductFeatureProcessListener.Stub() {
                @Override
                public void onProcess(int pr, int tt) {
                    listener.onProcess(pr, tt);
                }

                @Override
                public void onFinish(int code, String msg) {
                    listener.onFinish(code, msg);
                }
            });
            // Code 0 means the export was started. Success or failure of the export itself comes
            // later through listener.onFinish.
            return createResult(0);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr export db exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 反馈识别错误商品
     *
     * @param product 商品信息
     */
    public synchronized SFResultInfo feedback(SFProductInfo product) {
        // A null product returns -6003 without calling the service. Otherwise the service's own
        // result is returned.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr feedback service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        if (product == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr feedback invalid param");
            return new SFResultInfo(-6003, "反馈商品信息为空");
        }

        try {
            return sv.feedback(product);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr feedback exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 获取授权证书编号
     */
    public String getAuthLicenseNo() {
        // Returns null both when disconnected and after a RemoteException, so callers cannot tell
        // those cases apart from the value alone.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get auth license service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }

        try {
            return sv.getAuthLicenseNo();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get auth license exception:" + e.getMessage());
        }

        return null;
    }

    /**
     * 获取授权门店编号
     */
    public String getAuthStoreNo() {
        // Follows the same pattern as getAuthLicenseNo: null when disconnected or when the call
        // fails.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get auth store service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }

        try {
            return sv.getAuthStoreNo();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get auth store exception:" + e.getMessage());
        }

        return null;
    }

    /**
     * 获取相机预览图像
     */
    public synchronized Bitmap getCameraPreviewImage() {
        // The bitmap crosses the binder from the service. Null means disconnected, a remote
        // failure, or no image from the service.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get camera image service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }

        try {
            return sv.getCameraPreviewImage();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get camera image exception:" + e.getMessage());
        }

        return null;
    }

    /**
     * 获取保存的标定点
     */
    public SFCropPoints getCropPoints() {
        // Reads the same saved points that onInitFinish re-applies after a reconnect.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get crop service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }

        try {
            return sv.getSavedCropPoints();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get crop exception:" + e.getMessage());
        }

        return null;
    }

    /**
     * 获取当前识别的图像
     */
    public synchronized Bitmap getCurrentRecognizeImage() {
        // Same null-on-failure pattern as getCameraPreviewImage, but for the image currently being
        // recognized.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get recog image service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }

        try {
            return sv.getCurrentRecognizeImage();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get recog image exception:" + e.getMessage());
        }

        return null;
    }

    /**
     * 获取设备ID
     */
    public String getDeviceId() {
        // Returns null when disconnected or when the remote call fails.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get devid service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }

        try {
            return sv.getDeviceId();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get devid exception:" + e.getMessage());
        }

        return null;
    }

    /**
     * 获取错误信息，本地SDK错误码直接返回，其余向服务查询
     */
    public String getErrorMessage(int errorCode) {
        // The four SDK codes are answered locally, so createResult for those codes never calls the
        // service. Any other code is looked up in the service.
        if (errorCode == 0) {
            return context.getString(R.string.sf_sdk_error_msg_success);
        } else if (errorCode == -9001) {
            return "AI称重服务未连接";
        } else if (errorCode == -9002) {
            return "服务APP权限检查失败";
        } else if (errorCode == -9003) {
            return "调用服务异常";
        }

        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get ermsg service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            // This fixed text is returned while a reconnect starts, instead of the message for the
            // requested code.
            return "AI称重服务已断开";
        }

        try {
            return sv.getErrorMessage(errorCode);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get ermsg exception:" + e.getMessage());
        }

        // After a RemoteException the message is an empty string, not null.
        return "";
    }

    /**
     * 获取算法参数
     */
    public SFAiFreshParam getParam() {
        // Returns the service's current parameters, or null when disconnected or on a remote
        // failure.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get param service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }

        try {
            return sv.getParam();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get param exception:" + e.getMessage());
        }

        return null;
    }

    /**
     * 获取版本，SDK版本加服务版本
     */
    public String getVersion() {
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get ver service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return null;
        }

        try {
            // Joins the fixed SDK version and the service's version with a hyphen. For example, a
            // service version "V" becomes "12.0.208-V".
            return "12.0.208-" + sv.getVersion();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr get ver exception:" + e.getMessage());
        }

        return null;
    }

    /**
     * 从指定目录导入商品的信息和Feature到内部
     */
    public synchronized SFResultInfo importProductFeatureDB(String importDir, SFAiFreshFeatureProcessListener listener) {
        // Same validation order as exportProductFeatureDB, but the directory rule differs below.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr import fea db disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        if (listener == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr impl import db, listener is null");
            return new SFResultInfo(-6003, "listener is null");
        }

        if (TextUtils.isEmpty(importDir)) {
            SFAiFreshLogger.log("sf ai fresh sv mgr impl import db, import dir is empty:" + importDir);
            return new SFResultInfo(-6003, "导入目录无效");
        }

        // Unlike export, import requires the path to exist already. It does not check whether the
        // path is a file or a folder.
        File file = new File(importDir);
        if (!file.exists()) {
            SFAiFreshLogger.log("sf ai fresh sv mgr impl import db, import dir is not exists:" + importDir);
            return new SFResultInfo(-6003, "导入目录不存在:" + importDir);
        }

        try {
            // Progress and finish events are relayed through a new binder stub for each call. The
            // code 0 below only confirms the import started.
            sv.importProductFeatureDB(importDir, new IProductFeatureProcessListener.Stub() {
                @Override
                public void onProcess(int pr, int tt) {
                    listener.onProcess(pr, tt);
                }

                @Override
                public void onFinish(int code, String msg) {
                    listener.onFinish(code, msg);
                }
            });
            return createResult(0);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr import db exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 初始化识别算法和模型，完成后回调listener
     *
     * @param param 初始化参数
     * @return 错误码，具体含义可参考SFResultInfo
     */
    public synchronized SFResultInfo init(SFAiFreshParam param, SFAiFreshInitListener listener) {
        // The listener is stored before the connection check. If this call returns -9001, the
        // reconnect it starts runs init with default parameters, and that result still reaches
        // this listener through onInitFinish.
        initListener = listener;
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set app auth service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        // A null param is rejected only once connected, so a disconnected call with a null param
        // still returns -9001.
        if (param == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set app auth invalid param");
            return new SFResultInfo(-6003, "freshParam is null");
        }

        try {
            // The third argument is false on this caller-driven path. The reconnect path in
            // onServiceConnected passes true.
            sv.init(param, algoInitListener, false);
            return createResult(0);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr init exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 检查是否连接上了服务
     */
    public boolean isServiceConnected() {
        // Only reports whether a binder is held right now. A bind that has been requested but has
        // not yet connected counts as not connected.
        return algoService != null;
    }

    /**
     * 将商品与基础模型进行名称匹配
     *
     * @return 错误信息
     */
    public synchronized SFResultInfo matchProductNameWithBasicModel(List<SFProductInfo> param) {
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set app info service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        // Both a null list and an empty list return -6003 before any service call.
        if (param == null || param.isEmpty()) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set app info invalid param");
            return new SFResultInfo(-6003, "基础商品参数为空");
        }

        try {
            // The binder method takes an array, so the list is copied into SFProductInfo[] before
            // the call.
            SFProductInfo[] queryProducts = param.toArray(param.toArray(new SFProductInfo[0]));
            return sv.matchProductNameWithBasicModel(queryProducts);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set app info exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 重新启动算法
     *
     * @param listener 算法初始化结果回调
     */
    public synchronized SFResultInfo reInitAlgo(SFAiFreshInitListener listener) {
        // Stored before the connection check, for the same reason as in init.
        initListener = listener;

        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr reInitAlgo disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        try {
            // Unlike init, no parameters are sent. The result comes back only through
            // algoInitListener.
            sv.reInitAlgo(algoInitListener);
            return createResult(0);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr reInitAlgo exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 识别商品，识别成功时将结果排序后加入results
     *
     * @param bmp       要识别的图
     * @param topNumber 获取最优前多少个商品结果，最少为1
     * @param results   结果列表，由调用者创建
     */
    public synchronized SFResultInfo recognize(Bitmap bmp, int topNumber, ArrayList<SFMatchResult> results) {
        // results is an output list owned by the caller. It is touched only when the service
        // reports code 0.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr recognize service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        // topNumber sets the size of the array the service fills. Values below 1 are rejected
        // before an array is allocated.
        if (topNumber < 1 || results == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr recog invalid param");
            return new SFResultInfo(-6003, "识别参数有误");
        }

        try {
            // The service fills up to topNumber slots. Slots it leaves null are skipped. Example:
            // topNumber 5 and three matches filled means three entries are added.
            SFMatchResult[] resultArray = new SFMatchResult[topNumber];
            SFResultInfo resultInfo = sv.recognize(bmp, topNumber, resultArray);
            if (resultInfo.code == 0) {
                for (int i = 0; i < topNumber; i++) {
                    if (resultArray[i] != null) {
                        results.add(resultArray[i]);
                    }
                }
                // Sorts the whole list by SFMatchResult's natural order. New entries are appended,
                // not swapped in, so anything already in results is sorted together with them.
                Collections.sort(results);
            }
            return resultInfo;
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr recog exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 释放识别算法和模型
     *
     * @return 返回释放结果信息。
     */
    public synchronized SFResultInfo release() {
        // The service builds the release result. A disconnected call still starts a reconnect,
        // which re-runs init with default parameters.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr release disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        try {
            return sv.release();
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr release exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 设置ai服务监听
     *
     * @param listener 监听
     */
    public void setAiFreshServiceListener(SFAiFreshServiceListener listener) {
        // Not synchronized. The binder stub reads the field each time a connect or stop event
        // arrives, so a new listener takes effect for the next event.
        serviceListener = listener;
    }

    /**
     * 设置认证信息
     *
     * @param auth 认证字符串
     * @return 错误码，具体含义可参考SFResultInfo
     */
    public synchronized SFResultInfo setAppAuth(String auth) {
        // Like activeDevice, this reads the field directly and not through a local copy.
        if (algoService == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set app auth service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        // Both null and empty strings are rejected, because TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(auth)) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set app auth invalid param");
            return new SFResultInfo(-6003, "AppAuth is empty");
        }

        try {
            return algoService.setAppAuth(auth);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set app auth exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 设置app的相关信息
     *
     * @param appInfo appInfo
     */
    public SFResultInfo setAppInfo(SFAppInfo appInfo) {
        // Not synchronized. The service call returns nothing, so code 0 means the call was
        // delivered.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set app info service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        if (appInfo == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set app info invalid param");
            return new SFResultInfo(-6003, "参数为空");
        }

        try {
            sv.setAppInfo(appInfo);
            return createResult(0);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set app info exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 设置标定点
     *
     * @param cps 传入的标定点信息
     * @return 错误码，具体含义可参考SFResultInfo
     */
    public SFResultInfo setCropPoints(SFCropPoints cps) {
        // The service decides whether the points are valid. Only null is rejected here.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set crop service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        if (cps == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set crop invalid param");
            return new SFResultInfo(-6003, "标定参数为空");
        }

        try {
            return sv.setCropPoints(cps);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set crop exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 设置是否为试用
     *
     * @param isTrial 是否试用
     */
    public SFResultInfo setIsTrial(boolean isTrial) {
        // There is no argument check, because a primitive boolean cannot be null.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr setIsTrial service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        try {
            return sv.setIsTrial(isTrial);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr setIsTrial exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 设置算法参数
     *
     * @param param 算法参数
     * @return 错误码，具体含义可参考SFResultInfo
     */
    public SFResultInfo setParam(SFAiFreshParam param) {
        // Only null is rejected locally. The service's own result is returned for anything else.
        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set param service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        if (param == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set param invalid param");
            return new SFResultInfo(-6003, "算法参数为空");
        }

        try {
            return sv.setParam(param);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr set param exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 开启激活Activity
     */
    public synchronized SFResultInfo startActivateActivity(String licenseNo) {
        // Needs no binding. It starts an activity in the other app directly and reports -9003 if
        // the launch throws.
        try {
            SFAiFreshLogger.log("sf ai fresh sv start active view");
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mitator.serversdk.app", "com.mitator.mealrecognition.mvp.activity.AuthActivity"));
            intent.setAction("com.mitator.server.sdk.auth");
            // Required because the launch comes from an application context, not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The store-number extra is always sent as an empty string. Only the license number
            // comes from the caller.
            intent.putExtra("sp_storeno", "");
            intent.putExtra("sp_licenseno", licenseNo);
            context.startActivity(intent);
            return createResult(0);
        } catch (Exception e) {
            SFAiFreshLogger.log("sf ai fresh server manager start auth activity exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 开启请求服务APP权限的Activity
     */
    public synchronized SFResultInfo startRequestPermissionActivity() {
        // Opened in two cases: when bindService returns false in connectToService, and when the
        // permission check in onServiceConnected yields -9002.
        try {
            SFAiFreshLogger.log("sf ai fresh sv start permission view");
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mitator.serversdk.app", "com.mitator.mealrecognition.mvp.activity.RequestPermissionActivity"));
            intent.setAction("com.mitator.server.sdk.permission");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return createResult(0);
        } catch (Exception e) {
            SFAiFreshLogger.log("sf ai fresh server manager start permission activity exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 开启设置界面
     */
    public synchronized SFResultInfo startSettingsActivity() {
        // Delegates to the page-taking overload with a default page key. That overload already
        // catches its own exceptions.
        try {
            return startSettingsActivity("sp_set_page_data");
        } catch (Exception e) {
            SFAiFreshLogger.log("sf ai fresh server manager start settings activity exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 开启设置界面指定页面
     */
    public synchronized SFResultInfo startSettingsActivity(String page) {
        // Needs no binding. The page key is passed to the settings activity as an extra.
        try {
            SFAiFreshLogger.log("sf ai fresh sv start settings view, pg:" + page);
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mitator.serversdk.app", "com.mitator.mealrecognition.mvp.activity.SettingsActivity2"));
            intent.setAction("com.mitator.server.sdk.settings");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("sp_set_page", page);
            context.startActivity(intent);

            return createResult(0);
        } catch (Exception e) {
            SFAiFreshLogger.log("sf ai fresh server manager start settings activity exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * 文件上传
     *
     * @param localFilePath                本地文件路径
     * @param serverFileName               服务器文件名称
     * @param sfAiFreshUploadFileListener 上传回调
     */
    public synchronized SFResultInfo uploadFile(final String localFilePath, final String serverFileName, final SFAiFreshUploadListener sfAiFreshUploadFileListener) {
        // Stored before any check, so the most recent uploadFile call decides who receives the
        // next upload callback, even if this call is then rejected.
        uploadListener = sfAiFreshUploadFileListener;

        IAlgoServiceInterface sv = algoService;
        if (sv == null) {
            SFAiFreshLogger.log("sf ai fresh sv mgr upload file service disconnect");
            serviceConnection.reconnect = true;
            connectToService();
            return new SFResultInfo(-9001, "服务未连接");
        }

        // Both paths must be non-empty. Either one empty returns -6003 without calling the
        // service.
        if (TextUtils.isEmpty(localFilePath) || TextUtils.isEmpty(serverFileName)) {
            SFAiFreshLogger.log("sf ai fresh sv mgr upload file invalid param");
            return new SFResultInfo(-6003, "上传文件参数为空");
        }

        try {
            // Code 0 means only that the upload was handed over. Its outcome arrives later through
            // uploadFileListener.
            sv.uploadFile(localFilePath, serverFileName, uploadFileListener);
            return createResult(0);
        } catch (RemoteException e) {
            SFAiFreshLogger.log("sf ai fresh sv mgr upload file exception:" + e.getMessage());
            return new SFResultInfo(-9003, e.getMessage());
        }
    }

    /**
     * Only the manager can create it, because the constructor is private. The manager's methods
     * set reconnect, onServiceConnected reads it, and onInitFinish clears it.
     */
    public class AlgoServiceConnection implements ServiceConnection {
        /**
         * Set by any method that found the service missing. It chooses between the re-init path
         * and the plain connect notification when the binder arrives.
         */
        public boolean reconnect = false;

        private AlgoServiceConnection() {}

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Android delivers ServiceConnection callbacks on the main thread.
            SFAiFreshLogger.log("sf ai fresh sv mgr on connect, recon:" + reconnect);
            // The field is set before any remote call, so the methods called below see a live
            // binder.
            algoService = IAlgoServiceInterface.Stub.asInterface(iBinder);
            try {
                // 注册监听器，重连时重新初始化算法
                algoService.registerAlgoServiceListener(algoServiceListener);
                if (reconnect) {
                    // When reconnecting, the caller's service listener gets no onServiceConnect.
                    // The init result goes to initListener instead, and onInitFinish then restores
                    // the crop points.
                    algoService.init(new SFAiFreshParam(), algoInitListener, true);
                } else {
                    // On a first connection, the service listener hears about it through the same
                    // stub the service uses.
                    algoServiceListener.onServiceConnect();
                }
            } catch (RemoteException e) {
                SFAiFreshLogger.log("sf ai fresh sv connect exception:" + e.getMessage());
            }

            // 连接上服务之后检查服务APP的权限，看是否需要打开权限页面
            try {
                // Goes through the public method, so a -6014 from the service arrives here already
                // mapped to -9002.
                SFResultInfo result = checkServiceAppPermissions();
                // 如果是服务APP权限检查失败，需要开启权限设置页面
                if (result.code == -9002) {
                    startRequestPermissionActivity();
                }
            } catch (Exception e) {
                SFAiFreshLogger.log("sf ai fresh sv connect start request permission exception:" + e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            SFAiFreshLogger.log("sf ai fresh sv mgr on disconnect");
            // Called when the service process goes away, not on a client unbind. The reconnect
            // flag is not set here. The next method call that finds algoService null sets it.
            algoService = null;
            try {
                // Sends the stop event through the local stub so the caller's listener hears about
                // the drop.
                algoServiceListener.onServiceStop();
            } catch (RemoteException e) {
                SFAiFreshLogger.log("sf ai fresh sv disconnect exception:" + e.getMessage());
            }
        }
    }
}
