/*
 * Bridges an app's over-the-air update requests to a separate update service through two channels.
 * The first is protobuf IPC calls through the APIManager IPC client, each with a 500 ms timeout;
 * the second is a binder interface obtained from a worker service. initialize subscribes to two
 * push actions and records the caller's package name, which later decides whether requests for
 * other packages are allowed. register caches each package's parameters so reconnect can replay
 * them. Update pushes go to the cached per-package callback or the global callback, and their
 * answer is sent back as an install request. Binder-backed methods depend on reconnect(worker)
 * having set mFOTAManagerInterface; until then they return -102 or false, or do nothing.
 */
package com.alipay.iot.sdk.ota;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.iot.api.fota.FOTAManagerInterface;
import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.iot.sdk.firmware.bean.FirmwareReportInfo;
import com.alipay.iot.sdk.ipc.IpcSubscribeCallback;
import com.alipay.iot.service.IWorker2ServiceInterface;
import com.alipay.iot.service.proto.OtaPb;
import com.google.protobuf.GeneratedMessageV3;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public class OTAAPIImpl implements OTAAPI {
    private static final String TAG = "OTAUpdate API";

    /**
     * Attempts at obtaining the binder in reconnect(worker); each failed attempt sleeps 500 ms, so
     * a worker that never answers blocks the caller for roughly 10 × 500 ms = 5 s plus the call
     * times.
     */
    private static final int MAX_RECONNECT_COUNT = 10;
    /**
     * Passed as the timeout of every NanoIpcCallWithPb call in this class.
     */
    private static final int NANO_IPC_CALL_TIMEOUT = 500; // ms

    private Context mContext;
    private String mIsvId;

    /**
     * Set in initialize and null before it; used for the same-package check in registerInLegal and
     * sent as the package in the parameterless requests such as checkUpdate.
     */
    private String mPackageName;
    private String mVersionName;

    private OTAUpdateCallback mCallback;
    private OTAGlobalUpdateCallback mGlobalCallback;
    /**
     * One value for the whole instance, not per package: the last setNotifyUpdate value is sent in
     * every later register request, including those replayed by reconnect.
     */
    private boolean mNotifyUpdate = false;

    /**
     * Written only by connectFotaBinderInterface, possibly with null on a failed attempt; all
     * binder-backed methods check it for null first.
     */
    private FOTAManagerInterface mFOTAManagerInterface = null;
    /**
     * Process listeners keyed by package, kept so reconnect(worker) can hand them to a freshly
     * obtained binder; startFotaAppDownload also uses the key set as a precondition.
     */
    private Map<String, OTAUpdateInfoHandleListener> mOtaUpdateHandleListener = new ConcurrentHashMap<>();
    /**
     * Download listeners are stored before the binder call and removed only when the binder's
     * unregister returns 0.
     */
    private Map<String, OTAUpdateDownloadListener> mOtaDownloadListener = new ConcurrentHashMap<>();

    /**
     * Register parameters keyed by package; registering the same package again replaces its entry,
     * and the update-ready handler looks callbacks up here.
     */
    private Map<String, RegisterInfo> mRegisterInfoMap = new ConcurrentHashMap<>();

    @Override
    public void initialize(Context context, String isvId) {
        mContext = context;
        mIsvId = isvId;

        // Requires a non-null context; the package name read here drives registerInLegal for the
        // lifetime of the instance.
        mPackageName = mContext.getPackageName();

        // The same two subscriptions are made again in reconnect(worker); both handlers expect
        // OtaPb.UpdateInfo, matching the class given here.
        APIManager.getInstance().getIpcClientAPI().SubscribeIpcMsg(
                "rpcOTAUpdateReady", mUpdateReadyCallback, OtaPb.UpdateInfo.class);
        APIManager.getInstance().getIpcClientAPI().SubscribeIpcMsg(
                "rpcOTAUpdateNotify", mGlobalUpdateCallback, OtaPb.UpdateInfo.class);

        // A failing version lookup is only printed, leaving mVersionName null while initialization
        // still completes.
        try {
            mVersionName = mContext.getPackageManager()
                    .getPackageInfo(mPackageName, 0).versionName;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finallize() {
        // Clearing the cache means a later reconnect replays no registrations; the listener maps
        // are left as they are.
        mRegisterInfoMap.clear();
        APIManager.getInstance().getIpcClientAPI().UnsubscribeIpcMsg("rpcOTAUpdateReady");
        APIManager.getInstance().getIpcClientAPI().UnsubscribeIpcMsg("rpcOTAUpdateNotify");
    }

    @Override
    public void initialize(final Context context, final String isvId, InitFinishCallback initFinishCallback) {
        initialize(context, isvId);
        // Reports success whenever the plain initialize returns normally.
        if (initFinishCallback != null) {
            initFinishCallback.initFinished(true);
        }
    }

    /**
     * Handles "rpcOTAUpdateReady" pushes for packages registered through register.
     */
    private IpcSubscribeCallback mUpdateReadyCallback = new IpcSubscribeCallback() {
        @Override
        public void onRecvSubscribeIpcMsg(String action, GeneratedMessageV3 msg) {
            OtaPb.UpdateInfo info = (OtaPb.UpdateInfo) msg;
            UpdateInfo requestInfo = new UpdateInfo(info);

            Log.d(TAG, " update info package: " + requestInfo.packageName);

            RegisterInfo registerInfo = mRegisterInfoMap.get(requestInfo.packageName);
            // Pushes for packages never registered, or registered with a null callback, are
            // dropped without a reply.
            if (registerInfo != null && registerInfo.callback != null) {
                // With a download URL the app is told before the download and performUpdate asks
                // the service to go on; without one, the callback picks an install type that is
                // sent back through installUpdate, where null means AUTO.
                if (requestInfo.downloadUrl != null) {
                    registerInfo.callback.handleUpdateBeforeDownload(requestInfo);

                    performUpdate(registerInfo.packageName);
                } else {
                    OTAInstallType retType = registerInfo.callback.handleUpdate(requestInfo);

                    installUpdate(registerInfo.packageName, retType);
                }
            }
        }
    };

    /**
     * Handles "rpcOTAUpdateNotify" pushes for any package, registered or not; the reply still
     * passes registerInLegal inside installUpdate, so it is sent only for the caller's own package
     * or when the caller is whitelisted.
     */
    private IpcSubscribeCallback mGlobalUpdateCallback = new IpcSubscribeCallback() {
        @Override
        public void onRecvSubscribeIpcMsg(String action, GeneratedMessageV3 msg) {
            OtaPb.UpdateInfo info = (OtaPb.UpdateInfo) msg;
            UpdateInfo requestInfo = new UpdateInfo(info);

            Log.d(TAG, "global update info package: " + requestInfo.packageName);

            if (mGlobalCallback != null) {
                OTAInstallType retType = mGlobalCallback.onOtaUpdateChanged(requestInfo);

                installUpdate(requestInfo.packageName, retType);
            }
        }
    };

    @Override
    public void setNotifyUpdate(String packageName, boolean notify) {
        if (registerInLegal(packageName)) {
            try {
                // The field changes before the IPC call, so it takes effect on later register
                // requests even if this call fails.
                mNotifyUpdate = notify;
                APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb(
                        "rpcOTASetNotifyUpdate",
                        OtaPb.SetNotifyUpdateReq.newBuilder()
                                .setNotifyUpdate(notify)
                                .setPackageName(packageName).build(),
                        OtaPb.BaseResp.class,
                        NANO_IPC_CALL_TIMEOUT);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setAutoUpdate(String packageName, boolean autoUpdate) {
        // The new flag goes only to the service; the cached RegisterInfo keeps the flag from
        // register, and reconnect replays that older value.
        if (registerInLegal(packageName)) {
            try {
                APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb(
                        "rpcOTASetAutoUpdate",
                        OtaPb.SetAutoUpdateReq.newBuilder().setAutoUpdate(autoUpdate)
                                .setPackageName(packageName).build(),
                        OtaPb.BaseResp.class,
                        NANO_IPC_CALL_TIMEOUT);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDownloadDir(String packageName, String downloadDir) {
        // As with setAutoUpdate, the cache keeps the directory given at register time.
        if (registerInLegal(packageName)) {
            try {
                APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb(
                        "rpcOTASetDownloadDir",
                        OtaPb.SetDownloadDirReq.newBuilder()
                                .setDownloadDir(downloadDir)
                                .setPackageName(packageName).build(),
                        OtaPb.BaseResp.class,
                        NANO_IPC_CALL_TIMEOUT);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void checkUpdate() {
        // Uses the caller's own package, so no registerInLegal check applies.
        try {
            APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb(
                    "rpcOTACheckUpdate",
                    OtaPb.BaseReq.newBuilder().setPackageName(mPackageName).build(),
                    OtaPb.BaseResp.class,
                    NANO_IPC_CALL_TIMEOUT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int checkOtaExecuteUpdate() {
        // The response is ignored and 0 is returned whether the call succeeds or throws.
        try {
            APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb(
                    "rpcCheckExecuteUpdate",
                    OtaPb.BaseReq.newBuilder().setPackageName(mPackageName).build(),
                    OtaPb.BaseResp.class,
                    NANO_IPC_CALL_TIMEOUT);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public void installUpdate(String packageName, OTAInstallType installType) {
        if (registerInLegal(packageName)) {
            try {
                if (installType == null) {
                    installType = OTAInstallType.AUTO;
                }
                // Maps by ordinal, so the Java enum order must match the protobuf numbers: ordinal
                // 0 becomes forNumber(0). An unmatched number gives null, which the protobuf
                // builder rejects with an exception caught below.
                OtaPb.OTAInstallType installTypePb = OtaPb.OTAInstallType
                        .forNumber(installType.ordinal());

                APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb(
                        "rpcOTAInstallUpdate",
                        OtaPb.InstallUpdateReq.newBuilder().setPackageName(packageName)
                                .setInstallType(installTypePb).build(),
                        OtaPb.BaseResp.class,
                        NANO_IPC_CALL_TIMEOUT);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void installUpdate() {
        // Uses a different action than installUpdate(packageName, type) and always targets the
        // caller's own package.
        try {
            APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb(
                    "rpcInstallUpdate",
                    OtaPb.BaseReq.newBuilder().setPackageName(mPackageName).build(),
                    OtaPb.BaseResp.class,
                    NANO_IPC_CALL_TIMEOUT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendFirmwareOtaStatus(FirmwareReportInfo info) {
        try {
            // A null info throws before any call and is caught below.
            APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb(
                    "rpcOTASendFirmwareStatus",
                    OtaPb.SendFirmwareStatusReq.newBuilder().setTaskId(info.getTaskId())
                            .setFirmwareId(info.getFirmwareId()).setFromVersion(info.getFromVersion())
                            .setToVersion(info.getToVersion()).setStartTimestamp(info.getStartTimestamp())
                            .setStatus(info.getStatus()).build(),
                    OtaPb.BaseResp.class,
                    NANO_IPC_CALL_TIMEOUT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean connectFotaBinderInterface(IWorker2ServiceInterface iw2si) { //尝试连接，目的在于获取控制指令通道即mFOTAManagerInterface
        boolean connected = false;
        try {
            IBinder binder;
            Log.i(TAG, "connectOtaUpdater");
            // The binder is replaced on every attempt; the method returns true only when
            // asInterface yields a non-null interface, and any exception leaves connected false.
            binder = iw2si.queryBinder(1010);
            mFOTAManagerInterface = FOTAManagerInterface.Stub.asInterface(binder);
            return mFOTAManagerInterface != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connected;
    }

    /**
     * The steps run in order: resubscribe, replay cached registrations, obtain the binder, then
     * hand process listeners to it. The listeners need the binder, so they come last; if all
     * attempts fail, registerOtaProcessNotification just keeps them stored.
     */
    public void reconnect(IWorker2ServiceInterface worker) {
        try {
            APIManager.getInstance().getIpcClientAPI().SubscribeIpcMsg(
                    "rpcOTAUpdateReady", mUpdateReadyCallback, OtaPb.UpdateInfo.class);
            APIManager.getInstance().getIpcClientAPI().SubscribeIpcMsg(
                    "rpcOTAUpdateNotify", mGlobalUpdateCallback, OtaPb.UpdateInfo.class);

            if (mRegisterInfoMap != null && !mRegisterInfoMap.isEmpty()) {
                for (RegisterInfo registerInfo : mRegisterInfoMap.values()) {
                    register(registerInfo.packageName, registerInfo.appid, registerInfo.version,
                            registerInfo.extra, registerInfo.autoUpdate, registerInfo.downloadDir,
                            registerInfo.callback);
                }
            }

            //重试获取FOTA接口
            for (int i = 0; i < MAX_RECONNECT_COUNT; ++i) {
                if (connectFotaBinderInterface(worker)) {
                    Log.i(TAG, "reconnect success. FOTAManagerInterface");
                    break;
                }
                // Blocks the calling thread; an interrupt jumps to the catch below and skips
                // restoring the process listeners.
                Thread.sleep(500);
            }

            //恢复进程通知监听
            if (!mOtaUpdateHandleListener.isEmpty()) {
                for (Map.Entry<String, OTAUpdateInfoHandleListener> entry : mOtaUpdateHandleListener.entrySet()) {
                    registerOtaProcessNotification(entry.getKey(), entry.getValue());
                }
            }

        } catch (Throwable e) {
        }
    }

    /**
     * Replays cached registrations only; it does not resubscribe or touch the binder.
     */
    public void reconnect() {
        if (mRegisterInfoMap != null && !mRegisterInfoMap.isEmpty()) {
            for (RegisterInfo registerInfo : mRegisterInfoMap.values()) {
                register(registerInfo.packageName, registerInfo.appid, registerInfo.version,
                        registerInfo.extra, registerInfo.autoUpdate, registerInfo.downloadDir,
                        registerInfo.callback);
            }
        }
    }

    @Override
    public void registerOtaGlobalNotification(OTAGlobalUpdateCallback otaGlobalUpdateCallback) {
        // Passing null stops global pushes from reaching an app callback here, but the service is
        // still asked to enable global notifications.
        mGlobalCallback = otaGlobalUpdateCallback;
        Log.i(TAG, "registerOtaGlobalNotification ");
        setGlobalUpdateNotify();
    }

    @Override
    public int register(String packageName, String appid, String version, String extra,
                        boolean autoUpdate, String downloadDir, OTAUpdateCallback callback) {
        if (registerInLegal(packageName)) {
            try {
                // Null extra and downloadDir are sent as "", while the cache keeps the originals
                // so replays send the same values. A null appid or version makes the protobuf
                // builder throw, which returns -1 and caches nothing.
                OtaPb.RegisterReq.Builder registerReq = OtaPb.RegisterReq.newBuilder()
                        .setAppid(appid).setPackageName(packageName)
                        .setExtra((extra == null) ? "" : extra)
                        .setDownloadDir((downloadDir != null) ? downloadDir : "")
                        .setAutoUpdate(autoUpdate).setNotifyUpdate(mNotifyUpdate)
                        .setHandleUpdate(callback != null).setVersion(version);
                OtaPb.BaseResp resp;

                // Falls back to the context's package name when mPackageName is empty.
                String useIpcPackageName = TextUtils.isEmpty(mPackageName) ?
                        mContext.getPackageName() : mPackageName;
                // Whitelisted callers use the force-register action and all others the normal one.
                if (isInWhiteListProcess(useIpcPackageName)) {
                    resp = (OtaPb.BaseResp) APIManager.getInstance().getIpcClientAPI()
                            .NanoIpcCallWithPb("rpcOTAForceRegister", registerReq.build(),
                                    OtaPb.BaseResp.class,
                                    NANO_IPC_CALL_TIMEOUT);
                } else {
                    resp = (OtaPb.BaseResp) APIManager.getInstance().getIpcClientAPI()
                            .NanoIpcCallWithPb("rpcOTARegister", registerReq.build(),
                                    OtaPb.BaseResp.class,
                                    NANO_IPC_CALL_TIMEOUT);
                }

                // 缓存注册的包
                mRegisterInfoMap.put(packageName,
                        new RegisterInfo(packageName, appid, version, extra, autoUpdate,
                                downloadDir, callback));

                // The entry above is cached regardless of the service's result code, so a refused
                // registration is still replayed by reconnect.
                return resp.getResult();
            } catch (Throwable e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    @Override
    public int unregister(String packageName, String appid) {
        if (registerInLegal(packageName)) {
            try {
                OtaPb.BaseResp resp = (OtaPb.BaseResp) APIManager.getInstance().getIpcClientAPI()
                        .NanoIpcCallWithPb("rpcOTAUnregister",
                                OtaPb.UnregisterReq.newBuilder().setAppid(appid)
                                        .setPackageName(packageName).build(),
                                OtaPb.BaseResp.class,
                                NANO_IPC_CALL_TIMEOUT);

                String oldKey = null;
                // Keys equal packageName, so this search removes the same entry
                // remove(packageName) would; it is removed whatever result the service returned.
                for (RegisterInfo registerInfo : mRegisterInfoMap.values()) {
                    if (registerInfo.packageName.equals(packageName)) {
                        oldKey = registerInfo.packageName;
                        break;
                    }
                }
                if (oldKey != null) {
                    mRegisterInfoMap.remove(oldKey);
                }

                return resp.getResult();
            } catch (Throwable e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    public FOTAManagerInterface getFOTAInterface() {
        // Null until reconnect(worker) has obtained the binder.
        return mFOTAManagerInterface;
    }

    @Override
    public void registerOtaProcessNotification(String packageName, OTAUpdateInfoHandleListener otaUpdateInfoHandleListener) {
        try {
            // Non-whitelisted packages are ignored silently. The listener is stored before the
            // binder check, so reconnect(worker) can deliver it once the binder exists.
            if (isInWhiteListProcess(packageName)) { //检测检查版本升级白名单
                Log.e(TAG, "registerOtaProcessNotification binder start");

                mOtaUpdateHandleListener.put(packageName, otaUpdateInfoHandleListener);

                if (mFOTAManagerInterface == null)
                    return;

                mFOTAManagerInterface.registerOtaProcessNotification(packageName,
                        otaUpdateInfoHandleListener);
                Log.e(TAG, "registerOtaProcessNotification binder end");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregisterOtaProcessNotification(String packageName) {
        // With no binder the listener also stays in the map and will be registered again by the
        // next reconnect(worker).
        if (mFOTAManagerInterface == null)
            return;

        try {
            Log.e(TAG, "unregisterOtaProcessNotification binder start");
            mFOTAManagerInterface.unregisterOtaProcessNotification(packageName);
            if (mOtaUpdateHandleListener.containsKey(packageName)) {
                mOtaUpdateHandleListener.remove(packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setOtaAutoDownload(String packageName, boolean enable) {
        try {
            //检测检查版本升级白名单
            if (isInWhiteListProcess(packageName)) {
                Log.i(TAG, "setOtaAutoDownload autoDownload= " + enable);

                if (mFOTAManagerInterface == null)
                    return -102;

                mFOTAManagerInterface.setOtaAutoDownload(packageName, enable);

                Log.e(TAG, "setOtaAutoDownload binder end");

                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -101;
    }

    @Override
    public boolean isOtaAutoDownload() {
        try {
            // False covers both a missing binder and a failed call, so it cannot tell them apart
            // from disabled.
            if (mFOTAManagerInterface == null)
                return false;

            return mFOTAManagerInterface.getOtaAutoDownload();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public int setOtaAutoInstall(String packageName, boolean enable) {
        try {
            //检测检查版本升级白名单
            if (isInWhiteListProcess(packageName)) {
                Log.i(TAG, "setOtaAutoInstall autoInstall= " + enable);

                if (mFOTAManagerInterface == null)
                    return -102;

                int result = mFOTAManagerInterface.setOtaAutoInstall(packageName, enable);

                Log.e(TAG, "setOtaAutoInstall binder end");

                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -101;
    }

    @Override
    public boolean isOtaAutoInstall() {
        try {
            if (mFOTAManagerInterface == null)
                return false;

            return mFOTAManagerInterface.getOtaAutoInstall();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int startFotaAppDownload(String packageName, String appid, String version) {
        try {
            if (mOtaUpdateHandleListener.isEmpty()) {
                return -101;
            }

            if (!mOtaUpdateHandleListener.containsKey(packageName))
                return -1;

            if (mFOTAManagerInterface == null) {
                return -102;
            }

            return mFOTAManagerInterface.startFotaAppDownload(appid, version);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }

    @Override
    public int registerOtaDownloadListener(String packageName, OTAUpdateDownloadListener otaDownloadListener) {
        try {
            // Stored even when the binder is missing and -102 is returned; reconnect(worker) does
            // not re-register download listeners.
            mOtaDownloadListener.put(packageName, otaDownloadListener);

            if (mFOTAManagerInterface == null)
                return -102;

            return mFOTAManagerInterface.registerOtaDownloadListener(packageName,
                    mPackageName, otaDownloadListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -101;
    }

    @Override
    public int unregisterOtaDownloadListener(String packageName) {
        try {
            if (mFOTAManagerInterface == null)
                return -102;
            // The caller's own package goes along as the second argument, matching
            // registerOtaDownloadListener.
            int ret = mFOTAManagerInterface.unregisterOtaDownloadListener(packageName,
                    mPackageName);
            if (ret == 0
                    && mOtaDownloadListener.containsKey(packageName)) {
                mOtaDownloadListener.remove(packageName);
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -101;
    }

    /**
     * 判断注册者是否合法
     *
     * @param otherPackageName 注册包名
     * @return 合法状态
     */
    private boolean registerInLegal(String otherPackageName) {
        // Rule: null is refused, the caller's own package is accepted, and another package is
        // accepted only when the caller's package is whitelisted.
        if (otherPackageName == null) {
            return false;
        }

        //同进程无需鉴权，直接放过
        if (otherPackageName.equals(mPackageName)) {
            return true;
        }
        if (isInWhiteListProcess(mPackageName)) {
            return true;
        }

        return false;
    }

    /**
     * 检测检查版本升级白名单
     */
    private boolean isInWhiteListProcess(String packageName) {
        // Exactly two package names pass; a null argument throws NullPointerException, as with
        // mPackageName before initialize.
        return packageName.equals("com.alipay.iot.osupdate")
                || packageName.equals("com.alipay.iot.appcenter");
    }

    /**
     * 设置全局升级信息接收
     */
    private void setGlobalUpdateNotify() {
        try {
            Log.i(TAG, "setGlobalUpdateNotify ");

            // Always sends true; nothing here ever sends false.
            APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb(
                    "rpcOTASetGlobalNotify",
                    OtaPb.SetGlobalNotify.newBuilder().setGlobalNotify(true).build(),
                    OtaPb.BaseReq.class,
                    NANO_IPC_CALL_TIMEOUT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the update-ready handler after handleUpdateBeforeDownload, with no registerInLegal
     * check since the package came from the cache.
     */
    private void performUpdate(String packageName) {
        try {
            APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb(
                    "rpcOTAPerformUpdate",
                    OtaPb.BaseReq.newBuilder().setPackageName(packageName).build(),
                    OtaPb.BaseResp.class,
                    NANO_IPC_CALL_TIMEOUT);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
