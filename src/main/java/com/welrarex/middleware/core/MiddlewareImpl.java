/*
 * Wires device identity, license activation, the camera, the on-device feature extractor and the
 * feature index into one middleware object for product recognition. The constructor works out the
 * device serial, prepares settings, storage and the camera, then hands the serial to the license
 * manager, whose activation result drives initEngine and, on a worker thread, useNewModel, which
 * loads the model and the stored features. onInitCode then reports the result to every registered
 * callback and, on success, starts the periodic sync task, the socket connection and the hourly
 * license check. The recognize methods extract a feature, search the index and keep the hits in
 * results with the recognized flag set; update later consumes that flag to count outcomes and to
 * learn new features. Most operations check ready(), which needs both a non-null engine and a
 * loaded index.
 */
package com.welrarex.middleware.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.google.gson.reflect.TypeToken;
import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.PayloadRunnable;
import com.welrarex.middleware.bean.FeatureEntry;
import com.welrarex.middleware.cache.DatabaseManager;
import com.welrarex.middleware.cache.PreDbHelper;
import com.welrarex.middleware.callback.MiddlewareEventCallback;
import com.welrarex.middleware.callback.ProgressCallback;
import com.welrarex.middleware.camera.CameraManager;
import com.welrarex.middleware.camera.CameraSource;
import com.welrarex.middleware.collect.SyncTask;
import com.welrarex.middleware.config.SettingStore;
import com.welrarex.middleware.http.call.StoreSettingCall;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.manager.DownloadManager;
import com.welrarex.middleware.net.FeatureServer;
import com.welrarex.middleware.net.FeatureServerCallback;
import com.welrarex.middleware.socket.SocketManager;
import com.welrarex.middleware.http.HttpClient;
import com.welrarex.middleware.utils.DeviceInfo2;
import com.welrarex.middleware.utils.DeviceInfoUtils;
import com.welrarex.middleware.utils.FileUtils;
import com.welrarex.middleware.utils.JsonUtil;
import com.welrarex.middleware.utils.QrCodeUtils;
import com.welrarex.middleware.utils.ThreadPoolExecutorUtils;
import com.welrarex.middleware.utils.ZipUtils;
import com.welrarex.middlewareInterface.Size;
import com.welrarex.middlewareInterface.bean.CropArea;
import com.welrarex.middlewareInterface.bean.FeatureInfo;
import com.welrarex.middlewareInterface.bean.FeatureResult;
import com.welrarex.middlewareInterface.bean.MiddlewareInfo;
import com.welrarex.middlewareInterface.bean.Product;
import com.welrarex.middlewareInterface.bean.RecognizeConfig;
import com.welrarex.middlewareInterface.bean.StoreInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import common.AiErrorCodes;

/**
 * Acts as the ProgressCallback that the feature index reports loading progress to, and as the
 * StoreCallback that receives the outcome of the store-settings request started by setStoreInfo.
 */
public final class MiddlewareImpl extends Middleware implements ProgressCallback, StoreSettingCall.StoreCallback {

    private final Context context;
    private final FeatureSearchManager featureStore;
    /**
     * Stays null until initEngine creates it, and goes back to null after a successful unbind, an
     * expired license (init code 1), a failed feature load, or release. Most public methods test
     * it first and quietly return a failure value when it is null.
     */
    private FeatureExtractor engine;
    private final String deviceSerial;
    /**
     * A copy-on-write set, so listeners can be added or removed while a notification loop is
     * running, and the same listener is kept only once.
     */
    private final Set<MiddlewareEventCallback> callbacks;
    /**
     * Holds the 30-minute SyncTask schedule; it is non-null only between a successful init and a
     * teardown, which keeps onInitCode from scheduling a second task.
     */
    private ScheduledFuture<?> heartbeatTask;
    /**
     * Ordered hits of the last successful search. update uses a SKU's position in this list to
     * decide what to count and whether to learn.
     */
    private final ArrayList<String> results;
    /**
     * Set after a search and cleared by update, complete or revoke, so a single recognition feeds
     * at most one learning update.
     */
    private final AtomicBoolean recognized;
    private final LicenseManager activator;
    /**
     * Only used in update, where it lets a small share of confirmations keep learning even when a
     * SKU's dynamic slots are full.
     */
    private final Random random;
    private final FeatureServer featureServer;
    private final SocketManager socketManager;
    private final ModelManager.ModelCallback modelUpdateListener;
    private final LicenseManager.ActivationCallback deviceListener;
    private final FeatureServerCallback featureListener;


    /**
     * The listeners are built first because the later steps hand them to other components.
     * SettingStore.init must run before the serial is worked out, because that step reads saved
     * values.
     */
    public MiddlewareImpl(MiddlewareConfig config) {
        featureStore = new FeatureSearchManager();
        callbacks = new CopyOnWriteArraySet<>();
        heartbeatTask = null;
        results = new ArrayList<>();
        recognized = new AtomicBoolean(false);
        random = new Random();
        socketManager = new SocketManager();

        modelUpdateListener = new ModelManager.ModelCallback() {
            @Override
            public void onModelResult(boolean success, String modelPath, int err_code) {
                if(success) {
                    // Uses two threads unless the device reports exactly one processor; for
                    // example, 8 cores gives 2 and 1 core gives 1.
                    engine.init(modelPath, Runtime.getRuntime().availableProcessors() != 1 ? 2 : 1);
                    // Re-extracts the stored features with the new model. batchLearn does nothing
                    // unless the engine exists and the index is loaded.
                    batchLearn();
                    SettingStore.putLong("MODEL_VERSION", (long) ModelManager.getInstance().getModelInfo().version);
                }
                // Listeners are told about both success and failure, and get the error code the
                // model manager supplied.
                for (MiddlewareEventCallback middlewareEventCallback : MiddlewareImpl.this.callbacks) {
                    middlewareEventCallback.onUpgradeModel(success, err_code);
                }
            }
        };
        deviceListener = new LicenseManager.ActivationCallback() {
            @Override
            public void onActivationCode(int err_code) {
                LogcatManager.printLogcat("%s err_code = %d", "Middleware", err_code);
                // On success the current Bluetooth and WLAN addresses are saved next to the
                // serial; the constructor compares these later to keep the same serial if the
                // computed one changes.
                if (err_code == 0) {
                    SettingStore.putString("BLUETOOTH_MAC", DeviceInfoUtils.getBluetoothAddress(context));
                    SettingStore.putString("WLAN0_MAC", DeviceInfoUtils.getWifiMacAddress());
                    SettingStore.putString("ACTIVATION_SERIAL", deviceSerial);
                } else {
                    // For codes 2, 3 or 4 the locally stored expiry decides the outcome. An expiry
                    // of 0 passes the code through unchanged, an expiry not yet reached still
                    // starts the engine, and a past expiry is reported as code 1, which tears
                    // everything down.
                    if ((err_code == 2 || err_code == 3 || err_code == 4)) {
                        final long expireTime = FeatureExtractor.getExpireTime();
                        if (expireTime == 0) {
                            onInitCode(err_code);
                            return;
                        }
                        if (System.currentTimeMillis() <= expireTime) {
                            initEngine();
                            return;
                        }
                        onInitCode(1);
                        return;
                    }
                    onInitCode(err_code);
                    return;
                }
                initEngine();
            }

            @Override
            public void onUnbindResult(boolean success, int err_code) {
                // Setting engine to null makes ready() false, so feature and recognition calls
                // fail until the engine is created again.
                if (success) {
                    engine = null;
                }
                for (MiddlewareEventCallback middlewareEventCallback : MiddlewareImpl.this.callbacks) {
                    middlewareEventCallback.onUnbindDevice(success, err_code);
                }
            }
        };
        featureListener = new FeatureServerCallback() {
            @Override
            public void onFeatureResult(FeatureResult featureResult) {
                // Expects one comma-separated float per model dimension. For example, with 3
                // dimensions, "0.5,1.0,0.25" becomes {0.5, 1.0, 0.25}; a vector of any other
                // length is logged and dropped without being stored.
                final String[] strings = featureResult.feature.split(",");
                LogcatManager.printLogcat("添加%s特征值 %d", featureResult.sku, strings.length);
                if (strings.length == ModelManager.getFeatureDimensions()) {
                    final float[] array = new float[strings.length];
                    for (int i = 0; i < array.length; ++i) {
                        array[i] = Float.parseFloat(strings[i]);
                    }
                    // The database row is written first so that its generated id can serve as the
                    // index entry's id; received features get score 0 and are added with the
                    // high-quality flag off and source value 1.
                    final long featureId = DatabaseManager.getInstance().addFeature(featureResult.sku, "", featureResult.feature, 0.0f);
                    featureStore.addFeature(new FeatureEntry(featureResult.sku, array, String.valueOf(featureId)), false, 1);
                }
            }

            @Override
            public boolean canSync(String sku, String version) {
                // A sync is refused when the sender's model version differs from the local one.
                // The local string is empty when no version has been saved, so it then matches
                // only an empty version. It is also refused when the SKU has no dynamic slot left.
                final String modelVersion = MiddlewareImpl.this.getModelVersion();
                if (!TextUtils.equals(modelVersion, version)) {
                    LogcatManager.printLogcat("同步失败,模型不一致");
                    return false;
                }
                if (!featureStore.canAddDynamicFeature(sku)) {
                    LogcatManager.printLogcat("同步失败,%s特征值已满", sku);
                    return false;
                }
                return true;
            }

            @Override
            public FeatureResult buildFeatureResult(String sku, String featureId) {
                // Looks up the stored feature text by its database id and returns null when there
                // is none, so that nothing is sent.
                final String featureValue = DatabaseManager.getInstance().getFeatureValue(featureId);
                if (featureValue == null) {
                    LogcatManager.printLogcat("get Feature null");
                    return null;
                }
                LogcatManager.printLogcat("发送特征值");
                final FeatureResult featureResult = new FeatureResult();
                featureResult.feature = featureValue;
                featureResult.sku = sku;
                return featureResult;
            }
        };

        context = config.context;
        LogcatManager.getInstance().init(context);

        LogcatManager.printLogcat("====== Middleware =======");
        SettingStore.init(context, config.path);

        // With the old-serial flag set, the serial is the bare device id; otherwise the pid is put
        // in front of it.
        String s = DeviceInfoUtils.initOldSerialFlag(this.context, FeatureExtractor.getExpireTime())
                ? DeviceInfo2.getDeviceId()
                : config.pid + DeviceInfo2.getDeviceId();
        // The stored serial is read with the computed value as the default, so on a first run with
        // nothing stored the two match. On a mismatch, the stored serial is reused when the
        // Bluetooth address matches the saved one, when the WLAN address matches the saved one, or
        // when neither address can be read; otherwise the computed serial stands.
        if (!s.equals(SettingStore.getStringOrDefault("ACTIVATION_SERIAL", s))) {
            String bluetoothAddress = DeviceInfoUtils.getBluetoothAddress(config.context);
            String wifiMacAddress = DeviceInfoUtils.getWifiMacAddress();
            LogcatManager.printLogcat("sn不一致 %s %s", bluetoothAddress, wifiMacAddress);
            if (bluetoothAddress != null && TextUtils.equals(bluetoothAddress, SettingStore.getString("BLUETOOTH_MAC"))) {
                LogcatManager.printLogcat("条件1符合");
                s = SettingStore.getString("ACTIVATION_SERIAL");
            }
            else if (wifiMacAddress != null && TextUtils.equals(wifiMacAddress, SettingStore.getString("WLAN0_MAC"))) {
                LogcatManager.printLogcat("条件2符合");
                s = SettingStore.getString("ACTIVATION_SERIAL");
            }
            else if (bluetoothAddress == null && wifiMacAddress == null) {
                LogcatManager.printLogcat("条件3符合");
                s = SettingStore.getString("ACTIVATION_SERIAL");
            }
            // A serial at least 26 characters long, whether reused or computed, clears the
            // old-serial flag for this package.
            if (s.length() >= 26) {
                DeviceInfoUtils.clearOldSerialFlag(config.context.getPackageName());
            }
        }
        // Final from here on. The license manager, the QR codes, uploads and the socket connection
        // all use this value.
        deviceSerial = s;
        LogcatManager.printLogcat(deviceSerial);
        DownloadManager.init(context);
        DatabaseManager.initialize(context);
        FileUtils.migrateLegacyDirs(context.getExternalFilesDir(null));
        FileUtils.createDir(new File(context.getExternalFilesDir(null), "AI_Pic_Backup").getPath());

        // When opening the camera, config values take priority. A null rule falls back to the
        // saved CAMERA_TYPE (AUTO by default), and a vid or pid of 0 or less falls back to the
        // saved id, or to -1 when none is saved.
        if(config.openCamera) {
            CameraManager.getInstance().setApi(config.cameraApi);
            CameraManager.getInstance().setRule(config.rule == null
                    ? CameraManager.SelectionRule.from(SettingStore.getIntOrDefault("CAMERA_TYPE", CameraManager.SelectionRule.AUTO.value))
                    : config.rule
            );
            CameraManager.getInstance().setBrightness(SettingStore.getIntOrDefault("BRIGHTNESS", 50));
            CameraManager.getInstance().open(
                    context,
                    config.cameraVid <= 0 ? SettingStore.getIntOrDefault("CAMERA_VID", -1) : config.cameraVid,
                    config.cameraPid <= 0 ? SettingStore.getIntOrDefault("CAMERA_PID", -1) : config.cameraPid
            );
        }
        // A null config callback is skipped inside addMiddlewareEventCallback. The license manager
        // gets deviceListener as its listener and the feature server gets featureListener as its
        // callback.
        addMiddlewareEventCallback(config.callback);
        activator = new LicenseManager(config.context, deviceSerial, config.vid, config.pid);
        activator.setListener(deviceListener);
        featureServer = new FeatureServer(config.context, config.port);
        featureServer.setCallback(featureListener);
    }

    /**
     * Reports code 6 below API level 21. The rest runs while holding this object's monitor, the
     * same lock that recognize and revoke use.
     */
    private void initEngine() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            onInitCode(6);
            return;
        }
        synchronized (this) {
            // A current time past the stored expiry reports code 1. The code does not compare
            // against an expiry of 0 as a special case.
            final boolean b = System.currentTimeMillis() > FeatureExtractor.getExpireTime();
            LogcatManager.printLogcat("init > expire = %s", b);
            if (!b) {
                // An engine that already exists, or an index that is already loaded, skips model
                // loading and reports code 0 right away.
                if (engine == null) {
                    engine = new FeatureExtractor();
                    if (!featureStore.isLoaded()) {
                        int n = 1;
                        final int indexSize = DatabaseManager.getInstance().countFeatures();
                        // Listeners are asked about the model only when features are stored and a
                        // newer model is waiting. Each receives the stored feature count times
                        // 300.
                        if (indexSize != 0 && ModelManager.getInstance().needsModelRefresh()) {
                            LogcatManager.printLogcat("MODEL_PATH=%s,LATEST_VERSION=%d", SettingStore.getStringOrDefault("MODEL_PATH", "")
                                    , SettingStore.getIntOrDefault("MODEL_LATEST_VERSION", 0));
                            int n2 = 0;
                            final Iterator<MiddlewareEventCallback> iterator = callbacks.iterator();
                            while (iterator.hasNext()) {
                                // Only the value returned by the last listener iterated is kept. A
                                // reply of 1 keeps the current model, 2 stops here with no init
                                // code so configureModel can finish later, and any other value
                                // switches to the new model.
                                n2 = iterator.next().onModelUpdate(indexSize * 300L);
                            }
                            if (n2 == 1) {
                                LogcatManager.printLogcat("使用当前模型");
                                n = 0;
                            } else if (n2 == 2) {
                                LogcatManager.printLogcat("询问后决定");
                                return;
                            }
                        }
                        // n is 1 unless a listener chose to keep the current model, so useNewModel
                        // receives true by default.
                        useNewModel(n != 0);
                        return;
                    }
                }
                onInitCode(0);
                return;
            }
            onInitCode(1);
        }
    }



    /**
     * Null is ignored, and adding the same listener twice has no effect because the set holds it
     * once.
     */
    @Override
    public void addMiddlewareEventCallback(MiddlewareEventCallback middlewareEventCallback) {
        if (middlewareEventCallback != null) {
            callbacks.add(middlewareEventCallback);
        }
    }

    @Override
    public void activationDevice(String s, String s2, String s3, String s4) {
        LogcatManager.printLogcat("activation device code = %s", s);
        activator.register(s, s2, s3, s4);
    }

    /**
     * Runs relearnFeatures on the secondary pool and returns at once; listeners get onBatchLearn
     * when it finishes. Nothing happens unless the engine exists and the index is loaded.
     */
    @Override
    public void batchLearn() {
        if (engine != null) {
            if (featureStore.isLoaded()) {
                ThreadPoolExecutorUtils.executeOnOther(new Runnable() {
                    @Override
                    public void run() {
                        relearnFeatures();
                    }
                });
            }
        }
    }

    /**
     * Same guard and pool as batchLearn, but reloads by re-reading the backed-up pictures through
     * relearnFromPictures.
     */
    @Override
    public void batchLearnByPicture() {
        if (engine != null) {
            if (featureStore.isLoaded()) {
                ThreadPoolExecutorUtils.executeOnOther(new Runnable() {
                    @Override
                    public void run() {
                        relearnFromPictures();
                    }
                });
            }
        }
    }

    /**
     * Runs on the core pool. The in-memory index is cleared only when it is loaded, but the
     * database is reset either way, and listeners get onClearFeature afterward. Backed-up images
     * on disk are left in place.
     */
    @Override
    public void clearFeature() {
        ThreadPoolExecutorUtils.executeOnCore(new Runnable() {
            @Override
            public void run() {
                LogcatManager.printLogcat("start clear feature");
                if (MiddlewareImpl.this.featureStore.isLoaded()) {
                    MiddlewareImpl.this.featureStore.clearAll();
                }
                DatabaseManager.getInstance().resetDatabase();
                LogcatManager.printLogcat("clear feature finish");
                for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
                    middlewareEventCallback.onClearFeature();
                }
            }
        });
    }

    /**
     * Clearing recognized means an update call after this takes the "already used" path instead of
     * counting or learning.
     */
    @Override
    public void complete() {
        if(engine != null) {
            recognized.set(false);
            engine.recycle();
        }
    }

    /**
     * Only takes effect while the index is not loaded. It completes the deferral that initEngine
     * leaves when a listener replies 2.
     */
    @Override
    public void configureModel(boolean isOptimizing) {
        if (!featureStore.isLoaded()) {
            useNewModel(isOptimizing);
        }
    }

    /**
     * Removes the SKU from the index, its database category and its picture backup directory on
     * the core pool. An empty or null SKU is ignored.
     */
    @Override
    public void delete(final String sku) {
        if (!TextUtils.isEmpty(sku)) {
            ThreadPoolExecutorUtils.executeOnCore(new Runnable() {
                @Override
                public void run() {
                    MiddlewareImpl.this.featureStore.removeSku(sku);
                    DatabaseManager.getInstance().deleteCategory(sku);
                    FileUtils.deleteDirByPath(context.getExternalFilesDir(null).getPath() + "/AI_Pic_Backup/" + sku);
                }
            });
        }
    }

    /**
     * Deletes backed-up files whose names contain "HQ", which matches the "_HQ" suffix the learn
     * methods give high-quality pictures. It then drops the SKU's scored database rows and its
     * fixed index entries.
     */
    @Override
    public void deleteFastLearn(final String sku) {
        if (ready()) {
            final String backupDir = String.format("%s/%s/%s", this.context.getExternalFilesDir(null).getPath(), "AI_Pic_Backup", sku);
            final File[] listFiles = new File(backupDir).listFiles();
            if (listFiles != null) {
                for (final File file : listFiles) {
                    if (file.getName().contains("HQ")) {
                        file.delete();
                    }
                }
            }
            DatabaseManager.getInstance().deleteScoredCategory(sku);
            this.featureStore.removeFixedSku(sku);
        }
    }

    /**
     * Deletes the picture file before the row is removed, because the path is looked up from that
     * row.
     */
    @Override
    public void deleteFeature(final FeatureInfo featureInfo) {
        if (ready() && featureInfo != null) {
            FileUtils.deleteFileByPath(DatabaseManager.getInstance().getPicturePath(featureInfo.id));
            DatabaseManager.getInstance().removeFeature(featureInfo.id);
            this.featureStore.removeFixedFeature(featureInfo.sku, featureInfo.id);
        }
    }

    /**
     * The model listener is attached before the check, so a download that finishes later reaches
     * onModelResult. The return value comes straight from the model manager's check.
     */
    @Override
    public boolean downloadNewModel() {
        if (ready()) {
            ModelManager.getInstance().setCallback(modelUpdateListener);
            return ModelManager.getInstance().checkAndDownloadUpdate(context);
        }
        return false;
    }

    /**
     * The encoded text carries the device serial and the license manager's mode.
     */
    @Override
    public Bitmap getAgentQRCode() {
        return QrCodeUtils.createQrCode(String.format("https://ucp.vendor.example/H5/#/activate?device_id=%s&softType=%s", getDeviceSerial(), activator.getMode()), 400, 0);
    }

    @Override
    public int getCameraBrightness() {
        return CameraManager.getInstance().getBrightness();
    }

    /**
     * Returns 0 when no camera is open.
     */
    @Override
    public int getCameraMaxZoom() {
        final CameraSource camera = CameraManager.getInstance().getCamera();
        if (camera != null) {
            return camera.getMinZoom();
        }
        return 0;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Parses the CROP string that setCorpArea stores using CropArea.toString.
     */
    @Override
    public CropArea getCorpArea() {
        LogcatManager.printLogcat("get corp area");
        return CropArea.parse(SettingStore.getString("CROP"));
    }

    @Override
    public void getDeviceExpireTime() {
        activator.checkDevice();
    }

    @Override
    public String getDeviceSerial() {
        return deviceSerial;
    }

    @Override
    public Map<String, Boolean> getDistinctMap() {
        return DatabaseManager.getInstance().getCategoryEnabledMap();
    }

    @Override
    public List<String> getFastLearnList() {
        if (!ready()) {
            return null;
        }
        return DatabaseManager.getInstance().listCategories();
    }

    /**
     * The version field is a fixed number, and the feature count is the size of the in-memory
     * index, not a database count.
     */
    @Override
    public MiddlewareInfo getMiddlewareInfo() {
        final MiddlewareInfo middlewareInfo = new MiddlewareInfo();
        middlewareInfo.setVer(String.valueOf(3630));
        middlewareInfo.setExpireTime(FeatureExtractor.getExpireTime());
        middlewareInfo.setDeviceSerial(deviceSerial);
        middlewareInfo.setSdk(String.valueOf(Build.VERSION.SDK_INT));
        middlewareInfo.setCpuArch(DeviceInfo2.getCpuAbis());
        middlewareInfo.setFirmware(Build.DISPLAY);
        middlewareInfo.setProbation(SettingStore.getBoolean("PROBATION", false));
        middlewareInfo.setFeatureCount(String.valueOf(featureStore.getIndexSize()));
        return middlewareInfo;
    }

    /**
     * The stored -1 marker becomes an empty string; a stored 12 becomes "12". Feature sync and the
     * import in unpackFeature compare this string with other versions.
     */
    @Override
    public String getModelVersion() {
        final int intOrDefault = SettingStore.getIntOrDefault("MODEL_LATEST_VERSION", -1);
        String version = "";
        if (intOrDefault != -1) {
            version = String.valueOf(intOrDefault);
        }
        return version;
    }

    @Override
    public Size getPreviewSize() {
        final CameraSource camera = CameraManager.getInstance().getCamera();
        if (camera != null) {
            return new Size(camera.getPreviewWidth(), camera.getPreviewHeight());
        }
        return null;
    }

    /**
     * Returns a new array each time, so callers cannot change the internal list.
     */
    @Override
    public String[] getResults() {
        return results.toArray(new String[0]);
    }

    @Override
    public List<FeatureInfo> getSkuFeature(String sku) {
        if (!ready()) {
            return null;
        }
        return DatabaseManager.getInstance().listFeatureInfos(sku);
    }

    /**
     * Returns null while the index is not loaded, rather than an empty set.
     */
    @Override
    public Set<String> getSkuList() {
        if (featureStore.isLoaded()) {
            return featureStore.getAllSkus();
        }
        return null;
    }

    @Override
    public StoreInfo getStoreInfo() {
        return new StoreInfo(
                SettingStore.getStringOrDefault("STORE_NAME", ""),
                SettingStore.getStringOrDefault("USER_NAME", ""),
                SettingStore.getStringOrDefault("PHONE_NUMBER", "")
        );
    }

    @Override
    public Bitmap getUserQRCode() {
        return QrCodeUtils.createQrCode(String.format("https://ucp.vendor.example/H5/#/nonLogin?device_id=%s",
                getDeviceSerial()), 400, 0);
    }

    /**
     * A waiting model counts as new only when at least one feature is stored.
     */
    @Override
    public boolean hasNewModel() {
        return ModelManager.getInstance().needsModelRefresh() && DatabaseManager.getInstance().countFeatures() > 0;
    }

    @Override
    public boolean isCameraOpen() {
        return CameraManager.getInstance().isOpen();
    }

    @Override
    public boolean isServerStartup() {
        return featureServer.isRunning();
    }

    /**
     * Returns false without side effects unless the engine exists, the index is loaded, the SKU is
     * non-empty and the bitmap is present and not recycled.
     */
    @Override
    public boolean learnBitmap(String sku, Bitmap bitmap, boolean highQuality) {
        if (engine != null) {
            if (featureStore.isLoaded()) {
                if (!TextUtils.isEmpty(sku)) {
                    if (bitmap != null) {
                        if (!bitmap.isRecycled()) {
                            boolean updateSuccess = false;
                            int inputWidth = ModelManager.getFeatureDimensions();
                            float[] featureArray = new float[inputWidth];
                            String storagePath = context.getExternalFilesDir(null).getPath();
                            File imageDir = new File(storagePath + "/AI_Pic_Backup", sku);
                            // The file name is the current millisecond time plus "_HQ" for
                            // high-quality pictures, for example "12345_HQ.png" under
                            // AI_Pic_Backup/<sku>.
                            String sourceImagePath = new File(imageDir.getPath(),
                                String.format("%d%s.png", System.currentTimeMillis(),
                                highQuality ? "_HQ" : "")).getPath();

                            // 确保目录存在
                            FileUtils.createDir(imageDir.getPath());

                            // 保存bitmap到文件，保存最原始的图片
                            FileUtils.saveBitmap(bitmap, sourceImagePath);

                            // The bitmap is saved first because the extractor reads the picture
                            // from the file path.
                            if (extractPhotoFeature(featureArray, sourceImagePath)) {
                                StringBuilder featureValues = new StringBuilder();
                                for (int i = 0; i < inputWidth; ++i) {
                                    if (i > 0) {
                                        featureValues.append(",");
                                    }
                                    // 四舍五入，六位小数
                                    float v = Math.round(featureArray[i] * 1000000) / 1000000F;
                                    featureArray[i] = v;
                                    featureValues.append(v);
                                }

                                // Score 1.0 marks a high-quality feature and 0 a normal one.
                                // unpackFeature reads a score of exactly 1.0 back as high quality.
                                final long featureId = DatabaseManager.getInstance().addFeature(sku, sourceImagePath, featureValues.toString(), highQuality ? 1.0F : 0);
                                final FeatureEntry entry = new FeatureEntry(sku, featureArray, String.valueOf(featureId));
                                featureStore.addFeature(entry, highQuality, 0);
                                updateSuccess = true;

                                String categoryName = DatabaseManager.getInstance().getSkuName(sku);
                                // The uploaded name is "<sku>_<name>" when the database has a name
                                // for the SKU, otherwise just the SKU.
                                String uploadSku = !TextUtils.isEmpty(categoryName) ? AiErrorCodes.join(sku, "_", categoryName) : sku;

                                //上传服务器
                                HttpClient.uploadImage(uploadSku, getDeviceSerial(), sourceImagePath, highQuality, null);

                                FeatureExtractor.resize(sourceImagePath);
                            }

                            // A failed extraction removes the saved picture, so no orphan file is
                            // left behind for the SKU.
                            if (!updateSuccess) {
                                FileUtils.deleteFileByPath(sourceImagePath);
                            }
                            return updateSuccess;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses the same guards and storage steps as learnBitmap, except that a null file is rejected
     * and the feature is extracted from the caller's file before anything is copied, so a failed
     * extraction leaves no backup file.
     */
    @Override
    public boolean learnPicture(String sker, File pictureFile, boolean isHighQulity) {
        if (engine != null) {
            if (featureStore.isLoaded()) {
                if (!TextUtils.isEmpty(sker)) {
                    if (pictureFile != null) {
                        //记录时间
                        long start_time = System.currentTimeMillis();
                        final int width = ModelManager.getFeatureDimensions();
                        final float[] array = new float[width];
                        if (!extractPhotoFeature(array, pictureFile.getPath())) {
                            LogcatManager.printLogcat("learn fail");
                            return false;
                        }
                        String storagePath = context.getExternalFilesDir(null).getPath();
                        File imageDir = new File(storagePath + "/AI_Pic_Backup", sker);
                        // The timestamp is the call's start time, which is also used for the
                        // duration logged at the end.
                        String sourceImagePath = new File(imageDir.getPath(),
                            String.format("%d%s.png", start_time,
                            isHighQulity ? "_HQ" : "")).getPath();
                        // 确保目录存在
                        FileUtils.createDir(imageDir.getPath());

                        //四舍五入，六位小数
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < width; ++i) {
                            if (i > 0) {
                                sb.append(",");
                            }
                            float v = Math.round(array[i] * 1000000) / 1000000F;
                            array[i] = v;
                            sb.append(v);
                        }
                        final long featureId = DatabaseManager.getInstance().addFeature(sker, sourceImagePath, sb.toString(), isHighQulity ? 1 : 0.0F);
                        final FeatureEntry entry = new FeatureEntry(sker, array, String.valueOf(featureId));
                        featureStore.addFeature(entry, isHighQulity, 0);

                        // The database row already points at this backup path, so the copy is made
                        // after the row is written.
                        FileUtils.copyFile(pictureFile.getPath(), sourceImagePath);

                        String categoryName = DatabaseManager.getInstance().getSkuName(sker);
                        String uploadSku = !TextUtils.isEmpty(categoryName) ? AiErrorCodes.join(sker, "_", categoryName) : sker;
                        //上传服务器
                        HttpClient.uploadImage(uploadSku, getDeviceSerial(), sourceImagePath, isHighQulity, null);

                        long end_time = System.currentTimeMillis();
                        LogcatManager.printLogcat("update path=%s, time = %dms", sourceImagePath, end_time - start_time);

                        FeatureExtractor.resize(sourceImagePath);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Zips only the app's middleware.db, the format unpackFeature reads back. It fails when the
     * database is missing or the target's parent directory is missing or not writable, and
     * replaces an existing file at the target.
     */
    @Override
    public boolean packFeature(File zipFile) {
        if (zipFile == null || TextUtils.isEmpty(zipFile.getPath())) {
            return false;
        }
        String dbpath = getContext().getDatabasePath("middleware.db").getPath();
        File db = new File(dbpath);
        if (!db.exists()) {
            LogcatManager.printLogcat("db不存在");
            return false;
        }
        File parentFile = zipFile.getParentFile();
        if (parentFile == null || !parentFile.canWrite()) {
            LogcatManager.printLogcat("父目录是空或无权限写入");
            return false;
        }
        if (zipFile.exists() && zipFile.isFile()) {
            zipFile.delete();
        }
        try {
            ZipUtils.zipFiles(Collections.singletonList(db), zipFile);
            LogcatManager.printLogcat("打包成功%s", zipFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a zip holding distinctMap.txt, the category-enabled map as JSON, plus the whole
     * picture backup directory, the layout unpack expects. Returns null when not ready, when the
     * index is empty, or when any step throws.
     */
    @Override
    public File packFile() {
        if (!ready()) {
            return null;
        }
        if (featureStore.getIndexSize() == 0) {
            return null;
        }
        try {
            File file = new File(context.getExternalFilesDir(null), System.currentTimeMillis() + ".zip");
            File distinctMap = new File(context.getExternalFilesDir(null), "distinctMap.txt");
            DeviceInfo2.writeFile(distinctMap, JsonUtil.toJson(getDistinctMap()));
            ZipUtils.zipFiles(Arrays.asList(distinctMap, context.getExternalFilesDir("AI_Pic_Backup")), file);
            distinctMap.delete();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reports through onPreLearn: 0 for a null or empty list, -1 when not ready, -2 when
     * PreLearner.beginLearn fails, and otherwise the value learn returns.
     */
    @Override
    public void preLearn(List<Product> productList) {
        if (productList == null || productList.isEmpty()) {
            for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
                middlewareEventCallback.onPreLearn(0);
            }
            return;
        }
        if (!ready()) {
            for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
                middlewareEventCallback.onPreLearn(-1);
            }
            return;
        }
        final PayloadRunnable<List<Product>> runnable = new PayloadRunnable<List<Product>>(productList) {
            @Override
            public void run() {
                PreLearner preLearner = new PreLearner();
                if (!preLearner.beginLearn()) {
                    for (MiddlewareEventCallback middlewareEventCallback2 : callbacks) {
                        middlewareEventCallback2.onPreLearn(-2);
                    }
                    return;
                }
                final int learn = preLearner.learn(payload);
                for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
                    middlewareEventCallback.onPreLearn(learn);
                }
            }
        };
        // Calls from the main thread are moved to the secondary pool; calls from any other thread
        // run inline, so the callbacks fire on the caller's thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadPoolExecutorUtils.executeOnOther(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public boolean ready() {
        return engine != null && featureStore.isLoaded();
    }

    /**
     * Returns null when the engine is missing or the camera is closed, and an empty array when no
     * search result exists. Without a config it uses top_k 5, sv true and accurate false.
     */
    @Override
    public synchronized String[] recognize(RecognizeConfig recognizeConfig) {
        if (engine == null) {
            LogcatManager.printLogcat("算法未激活");
            return null;
        }
        if (!CameraManager.getInstance().isOpen()) {
            LogcatManager.printLogcat("摄像头未开启");
            return null;
        }
        final CameraSource camera = CameraManager.getInstance().getCamera();
        final int previewWidth = camera.getPreviewWidth();
        final int previewHeight = camera.getPreviewHeight();
        final long currentTimeMillis = System.currentTimeMillis();
        int top_k = 5;
        boolean accurate = false;
        boolean sv = true;
        if (recognizeConfig != null) {
            top_k = recognizeConfig.getTop_k();
            sv = recognizeConfig.isSv();
            accurate = recognizeConfig.isAccurate();
        }
        byte[] array;
        // In accurate mode, frames are read until opticalFlow reports two stable frames in a row.
        // Any unstable frame resets the count and waits 40 ms, so the sequence unstable, stable,
        // stable ends after the third frame.
        if (accurate) {
            // wait until two consecutive frames are stable
            int n = 0;
            do {
                array = CameraManager.getInstance().getByteBuffer();
                if (!engine.opticalFlow(array, previewWidth, previewHeight)) {
                    n = 0;
                    ThreadPoolExecutorUtils.sleep(40);
                } else {
                    ++n;
                }
            } while (n < 2);
            engine.resetOpticalFlow();
        } else {
            array = CameraManager.getInstance().getByteBuffer();
        }
        // A return of 0 leads to a search, and 2 triggers a camera reconnect. Any other value
        // yields an empty array and leaves results and recognized from the previous search
        // untouched.
        final int feature = engine.getFeature(array, previewWidth, previewHeight);
        LogcatManager.printLogcat("get feature ret = %d, time=%dms", feature, System.currentTimeMillis() - currentTimeMillis);
        String[] search = null;
        if (feature == 0) {
            final float[] cache = engine.getCache();
            if (cache == null) {
                LogcatManager.printLogcat("feature is null");
                return null;
            }
            // results is cleared only on this success path, and recognized is set even when the
            // search returns null.
            results.clear();
            search = featureStore.searchFeatures(cache, sv, top_k);
            recognized.set(true);
            if (search != null) {
                results.addAll(Arrays.asList(search));
            }
        } else if (feature == 2) {
            CameraManager.getInstance().reconnect();
        }
        LogcatManager.printLogcat("search time : %dms", System.currentTimeMillis() - currentTimeMillis);
        if (search == null) {
            return new String[0];
        }
        return search;
    }

    /**
     * Works like recognize but takes the bitmap directly, with no camera check or stability wait.
     * A null cache here clears results and returns an empty array instead of null.
     */
    @Override
    public String[] recognizeBitmap(Bitmap bitmap, RecognizeConfig recognizeConfig) {
        if (engine == null) {
            LogcatManager.printLogcat("算法未激活");
            return null;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            LogcatManager.printLogcat("无效bitmap");
            return null;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        int top_k = 5;
        boolean sv = true;
        if (recognizeConfig != null) {
            top_k = recognizeConfig.getTop_k();
            sv = recognizeConfig.isSv();
        }
        final int feature = engine.getFeature(bitmap);
        LogcatManager.printLogcat("get feature ret = %d, time=%dms", feature, System.currentTimeMillis() - currentTimeMillis);
        String[] search = null;
        if (feature == 0) {
            final float[] cache = engine.getCache();
            results.clear();
            if (cache != null) {
                search = featureStore.searchFeatures(cache, sv, top_k);
                recognized.set(true);
            }
            if (search != null) {
                results.addAll(Arrays.asList(search));
            }
        }
        LogcatManager.printLogcat("search time : %dms", System.currentTimeMillis() - currentTimeMillis);
        if (search == null) {
            return new String[0];
        }
        return search;
    }

    /**
     * Runs the same search flow as recognizeBitmap on a file path, after checking the file first.
     */
    @Override
    public String[] recognizeFile(String filePath, RecognizeConfig recognizeConfig) {
        if (engine == null) {
            LogcatManager.printLogcat("算法未激活");
            return null;
        }
        if (TextUtils.isEmpty(filePath)) {
            LogcatManager.printLogcat("文件路径为空");
            return null;
        }
        final File file = new File(filePath);
        final boolean exists = file.exists();
        // Builds a bit mask: 1 for missing, 2 for unreadable, 4 for not a regular file. A missing
        // path fails all three checks and logs 7, while a readable directory logs 4.
        int n = 0;
        if (!exists) {
            n = 1;
        }
        int n2 = n;
        if (!file.canRead()) {
            n2 = (n | 0x2);
        }
        n = n2;
        if (!file.isFile()) {
            n = (n2 | 0x4);
        }
        if (n != 0) {
            LogcatManager.printLogcat("文件异常" + n);
            return null;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        int top_k = 5;
        boolean sv = true;
        if (recognizeConfig != null) {
            top_k = recognizeConfig.getTop_k();
            sv = recognizeConfig.isSv();
        }
        final int feature = engine.getFeature(filePath);
        LogcatManager.printLogcat("get feature ret = %d, time=%dms", feature, System.currentTimeMillis() - currentTimeMillis);
        String[] search = null;
        if (feature == 0) {
            final float[] cache = engine.getCache();
            results.clear();
            if (cache != null) {
                search = featureStore.searchFeatures(cache, sv, top_k);
                recognized.set(true);
            }
            if (search != null) {
                results.addAll(Arrays.asList(search));
            }
        }
        LogcatManager.printLogcat("search time : %dms", System.currentTimeMillis() - currentTimeMillis);
        if (search == null) {
            return new String[0];
        }
        return search;
    }

    /**
     * Shuts down in order: engine, camera, sync server, heartbeat task, listeners, index, hourly
     * license check, and finally the base class. Listeners are removed before the index is
     * released, so nothing is notified afterward.
     */
    @Override
    public void release() {
        if (engine != null) {
            engine.unInit();
            engine = null;
        }
        if (CameraManager.getInstance().isOpen()) {
            CameraManager.getInstance().release();
        }
        if (featureServer.isRunning()) {
            featureServer.stop();
        }
        if (heartbeatTask != null) {
            heartbeatTask.cancel(false);
            heartbeatTask = null;
        }
        callbacks.clear();
        if (featureStore.isLoaded()) {
            featureStore.release();
        }
        activator.stopHourlyCheck();
        super.release();
    }

    /**
     * Only schedules resetFeatures on the core pool; true means it was scheduled, not that the
     * reload succeeded.
     */
    @Override
    public boolean reloadFeature() {
        if (!ready()) {
            return false;
        }
        ThreadPoolExecutorUtils.executeOnCore(new Runnable() {
            @Override
            public void run() {
                resetFeatures();
            }
        });
        return true;
    }

    @Override
    public void removeMiddlewareEventCallback(MiddlewareEventCallback middlewareEventCallback) {
        callbacks.remove(middlewareEventCallback);
    }

    @Override
    public void removePreviewDisplay(Surface surface) {
        CameraManager.getInstance().removePreviewDisplay(surface);
    }

    @Override
    public boolean reviseSku(String s, String s2) {
        // Returns false when the index is not loaded, without asking it to rename.
        return featureStore.isLoaded() && featureStore.renameSku(s, s2);
    }

    /**
     * After a picture is removed, recognized is set again when the engine still holds a cached
     * feature, so a following update can still run.
     */
    @Override
    public synchronized boolean revoke(String sku) {
        if (featureStore.isLoaded() && featureStore.deleteSkuPicture(sku)) {
            recognized.set(engine != null && engine.getCache() != null);
            return true;
        }
        return false;
    }

    /**
     * Needs a cached feature from a previous extraction before it writes the photo.
     */
    @Override
    public boolean saveRecognizedPicture(String path) {
        return engine != null && engine.getCache() != null && savePhotoFile(path);
    }

    @Override
    public void setCameraBrightness(int n) {
        // Stored with putLong and read back with getIntOrDefault when the camera is next opened at
        // construction.
        SettingStore.putLong("BRIGHTNESS", n);
        CameraManager.getInstance().setBrightness(n);
    }

    /**
     * A null device clears the saved ids, and counts as a change only if both ids had been saved.
     * A device counts as a change when its vendor or product id differs from the saved pair. For
     * example, saved vid 1 and pid 2 with a device of vid 1 and pid 3 saves the new pair and
     * reopens the camera.
     */
    @Override
    public boolean setCameraDevice(UsbDevice usbDevice) {
        final int intOrDefault = SettingStore.getIntOrDefault("CAMERA_PID", -1);
        final int intOrDefault2 = SettingStore.getIntOrDefault("CAMERA_VID", -1);
        int n;
        if (usbDevice == null) {
            SettingStore.remove("CAMERA_PID");
            SettingStore.remove("CAMERA_VID");
            n = ((intOrDefault == -1 || intOrDefault2 == -1) ? 0 : 1);
        } else {
            n = ((usbDevice.getVendorId() != intOrDefault2 || usbDevice.getProductId() != intOrDefault) ? 1 : 0);
            if (n != 0) {
                SettingStore.putLong("CAMERA_PID", usbDevice.getProductId());
                SettingStore.putLong("CAMERA_VID", usbDevice.getVendorId());
            }
        }
        Log.e("Middleware", "change = " + (n != 0));
        if (n != 0) {
            // Reopens with the saved ids, which are -1 after a null device cleared them.
            CameraManager.getInstance().close();
            CameraManager.getInstance().open(
                    context,
                    SettingStore.getIntOrDefault("CAMERA_VID", -1),
                    SettingStore.getIntOrDefault("CAMERA_PID", -1)
            );
            return true;
        }
        return false;
    }

    @Override
    public boolean setCameraSelectionRule(CameraManager.SelectionRule selectionRule) {
        // An unchanged rule does nothing and returns false; a new rule is saved, applied and the
        // camera is reopened.
        if (CameraManager.getInstance().getRule() != selectionRule) {
            SettingStore.putLong("CAMERA_TYPE", selectionRule.value);
            CameraManager.getInstance().setRule(selectionRule);
            CameraManager.getInstance().close();
            CameraManager.getInstance().open(
                    context,
                    SettingStore.getIntOrDefault("CAMERA_VID", -1),
                    SettingStore.getIntOrDefault("CAMERA_PID", -1)
            );
            return true;
        }
        return false;
    }

    @Override
    public boolean setCorpArea(CropArea cropArea) {
        // A null area removes the saved crop and, when the engine exists, resets it to a zero
        // rectangle. Without an engine the method simply returns true.
        if (cropArea == null) {
            LogcatManager.printLogcat("set corp area : null");
            SettingStore.remove("CROP");
            if (engine != null) {
                return engine.setCropArea(0, 0, 0, 0);
            }
        } else {
            LogcatManager.printLogcat("set corp area : %s", cropArea.toString());
            if (engine != null) {
                // The area is saved whether or not the engine exists. useNewModel reapplies the
                // saved area after each model load.
                SettingStore.putString("CROP", cropArea.toString());
                return engine.setCropArea(cropArea.getX(), cropArea.getY(), cropArea.getW(), cropArea.getH());
            }
            SettingStore.putString("CROP", cropArea.toString());
        }
        return true;
    }

    @Override
    public boolean setPreviewDisplay(Surface usbCameraView) {
        return CameraManager.getInstance().setPreviewDisplay(usbCameraView);
    }

    /**
     * Returns -1, -2 or -3 for the first empty argument. 0 only means the request was started; its
     * outcome arrives through onResult.
     */
    @Override
    public int setStoreInfo(final String s, final String s2, final String s3) {
        if (TextUtils.isEmpty(s)) {
            return -1;
        }
        if (TextUtils.isEmpty(s2)) {
            return -2;
        }
        if (TextUtils.isEmpty(s3)) {
            return -3;
        }
        final StoreSettingCall storeSettingCall = new StoreSettingCall(s, s2, s3);
        storeSettingCall.setHttpCallback(this);
        storeSettingCall.execute();
        return 0;
    }

    @Override
    public void shrinkCamera() {
        final CameraSource camera = CameraManager.getInstance().getCamera();
        if (camera != null) {
            // Sets the zoom to one step below the camera's maximum zoom value.
            camera.setZoom(camera.getMaxZoom() - 1);
        }
    }

    @Override
    public Bitmap snapshot() {
        return CameraManager.getInstance().snapshot();
    }

    @Override
    public boolean snapshot(Bitmap bitmap) {
        return CameraManager.getInstance().snapshot(bitmap);
    }

    @Override
    public void startServer(boolean b) {
        if (!ready()) {
            return;
        }
        // The flag makes useNewModel start the server again after its next successful feature
        // load. Nothing is saved or started unless ready() holds.
        SettingStore.putBoolean("AUTO_START_SYNC", b);
        featureServer.start();
    }

    @Override
    public void stopServer() {
        // Clears the auto-start flag so a later model load does not restart the server.
        SettingStore.putBoolean("AUTO_START_SYNC", false);
        featureServer.stop();
    }

    @Override
    public void unbind() {
        // When not ready, listeners are told at once with (false, 1), yet the status query still
        // runs and its result can arrive later through onUnbindResult.
        if (!ready()) {
            for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
                middlewareEventCallback.onUnbindDevice(false, 1);
            }
        }
        activator.queryStatus();
    }

    /**
     * Returns -1 when not ready, -2 for a missing or non-regular file, -3 when extraction fails,
     * and otherwise the number of pictures learned. The extracted folder is deleted afterward.
     */
    @Override
    public int unpack(File zipFile) {
        if (!ready()) {
            return -1;
        }
        if (zipFile == null || !zipFile.exists() || !zipFile.isFile()) {
            return -2;
        }
        File destDir = new File(context.getExternalFilesDir(null), String.valueOf(System.currentTimeMillis()));
        FileUtils.createDir(context.getExternalFilesDir("AI_Pic_Backup").getPath());
        try {
            ZipUtils.unzip(zipFile, destDir);
        } catch (IOException e) {
            e.printStackTrace();
            FileUtils.deleteDir(destDir);
            return -3;
        }
        File txt = new File(destDir, "distinctMap.txt");
        Map<String, Boolean> distinctMap = null;
        // The map is optional. Without it, or without an entry for a picture's file name, the
        // picture is learned as normal quality.
        if (txt.exists()) {
            String json = DeviceInfo2.readFileContent(txt);
            if (!TextUtils.isEmpty(json)) {
                distinctMap = (Map<String, Boolean>) JsonUtil.fromJson(json, new TypeToken<Map<String, Boolean>>() {
                }.getType());
            }
        }
        int count = 0;
        File backupDir = new File(destDir, "AI_Pic_Backup");
        final File[] skuDirs = backupDir.listFiles();
        if (skuDirs != null) {
            // Expects AI_Pic_Backup/<sku>/<picture> inside the archive, as packFile writes it.
            // Each picture goes through learnPicture under its folder's name, and only successes
            // are counted.
            for (final File skuDir : skuDirs) {
                File[] imgs = skuDir.listFiles();
                if (imgs != null) {
                    for (File img : imgs) {
                        boolean suc = learnPicture(skuDir.getName(), img,
                                distinctMap != null && Boolean.TRUE.equals(distinctMap.get(img.getName())));
                        if (suc) {
                            ++count;
                        }
                    }
                }
            }
        }
        FileUtils.deleteDir(destDir);
        return count;
    }

    /**
     * Returns -1 when not ready, -2 for an unusable file, a missing database or one that cannot be
     * opened, -3 when extraction fails, 0 when the database has no versions, -4 when none matches
     * the local model version, and otherwise the number of rows imported.
     */
    @Override
    public int unpackFeature(File zipFile, boolean isOldAdd) {
        if (!ready()) {
            return -1;
        }
        if (zipFile == null) {
            return -2;
        }
        if (!zipFile.exists()) {
            LogcatManager.printLogcat("文件不存在%s", zipFile.getPath());
            return -2;
        }
        if (!zipFile.isFile()) {
            LogcatManager.printLogcat("%s不是文件", zipFile.getPath());
            return -2;
        }
        if (!zipFile.canRead()) {
            LogcatManager.printLogcat("%s无权限访问", zipFile.getPath());
            return -2;
        }
        int index = zipFile.getName().lastIndexOf(".");
        String suffix = index == -1 ? null : zipFile.getName().substring(index);
        boolean isZip = false;
        // The suffix check is case-sensitive, so a name ending in ".ZIP" is opened directly as a
        // database file.
        if (TextUtils.equals(".zip", suffix)) {
            isZip = true;
        }
        File doc = null;
        File zipCopy = null;
        File dbfile = zipFile;
        if (isZip) {
            // The archive is copied into app storage and extracted there. Each return after this
            // point deletes both the copy and the extracted folder.
            File db = new File(getContext().getExternalFilesDir(null), System.currentTimeMillis() + ".zip");
            FileUtils.copyFile(zipFile.getPath(), db.getPath());

            final File extractDir = new File(db.getParent(), String.valueOf(System.currentTimeMillis()));
            extractDir.mkdir();
            try {
                ZipUtils.unzip(db, extractDir);
            } catch (IOException e) {
                e.printStackTrace();
                FileUtils.deleteDir(extractDir);
                db.delete();
                return -3;
            }
            final File extractedDb;
            if (!((extractedDb = new File(extractDir, "middleware.db")).exists())) {
                FileUtils.deleteDir(extractDir);
                db.delete();
                return -2;
            }
            doc = extractDir;
            zipCopy = db;
            dbfile = extractedDb;
        }
        final SQLiteDatabase db4;
        try {
            // Flag 0 is SQLiteDatabase.OPEN_READWRITE.
            db4 = SQLiteDatabase.openDatabase(dbfile.getPath(), null, 0);
        } catch (Exception ex) {
            FileUtils.deleteDir(doc);
            FileUtils.deleteFile(zipCopy);
            return -2;
        }
        Cursor cursor = db4.rawQuery("SELECT VERSION FROM FRESH GROUP BY VERSION", null);
        if (cursor.getCount() == 0) {
            cursor.close();
            db4.close();
            FileUtils.deleteDir(doc);
            FileUtils.deleteFile(zipCopy);
            return 0;
        }

        isZip = false;
        cursor.moveToFirst();
        // Looks for the local model version among the distinct versions in the FRESH table; isZip
        // is reused as the "found" flag.
        while (!cursor.isAfterLast()) {
            if (TextUtils.equals(cursor.getString(0), getModelVersion())) {
                isZip = true;
                break;
            }
            cursor.moveToNext();
        }
        cursor.close();
        if (!isZip) {
            db4.close();
            FileUtils.deleteDir(doc);
            FileUtils.deleteFile(zipCopy);
            return -4;
        }
        // With isOldAdd false the current index and database are wiped before import; with true
        // the imported rows are appended.
        if (!isOldAdd) {
            featureStore.clearAll();
            DatabaseManager.getInstance().resetDatabase();
        }

        cursor = db4.rawQuery("SELECT CATEGORY,FEATURE,ID,SCORES FROM FRESH WHERE VERSION = ?", new String[]{getModelVersion()});
        final int count = cursor.getCount();
        cursor.moveToFirst();
        int processed = 0;
        while (!cursor.isAfterLast()) {
            final String sku = cursor.getString(0);
            final String featureText = cursor.getString(1);
            final float score = cursor.getFloat(cursor.getColumnIndex("SCORES"));
            // Splits the text once for the array length and again for each element, then parses
            // each part as a float.
            final float[] array = new float[featureText.split(",").length];
            for (int i = 0; i < array.length; ++i) {
                array[i] = Float.parseFloat(featureText.split(",")[i]);
            }
            final long featureId = DatabaseManager.getInstance().addFeature(sku, "", featureText, score);
            // A stored score of exactly 1.0 is imported as high quality. The new local row id
            // replaces the source row's id.
            featureStore.addFeature(new FeatureEntry(sku, array, String.valueOf(featureId)), score == 1.0f, 1);
            ++processed;
            for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
                // Reports progress as a capped percentage with type 2; for example, 3 rows done
                // out of 8 gives 37.
                middlewareEventCallback.onLoadProgressChange(Math.min((int) (100.0f * (processed * 1.0f / count)), 100), 2);
            }
            cursor.moveToNext();
        }
        cursor.close();
        db4.close();
        FileUtils.deleteDir(doc);
        FileUtils.deleteFile(zipCopy);
        return processed;
    }

    @Override
    public void update(final String sku, final String pathSuffix) {
        // Needs both the engine and a loaded index; an empty SKU is then ignored without logging.
        if (engine == null || !featureStore.isLoaded()) {
            LogcatManager.printLogcat("update fail");
            return;
        }
        if (TextUtils.isEmpty(sku)) {
            return;
        }
        // Reading and clearing the flag together ties each recognition to one update; a second
        // call for the same search only logs.
        if (recognized.get()) {
            recognized.set(false);
            if (featureStore.containsSku(sku)) {
                // The total count rises when the SKU is known to the index. The top count rises
                // when the SKU was among the results, and the success record depends on whether
                // it was first and whether it was the only result.
                SettingStore.putLong("TRC", getRecognizeCount() + 1);
                DatabaseManager.getInstance().recordAttempt();
            }
            // -1 when the confirmed SKU was not among the last hits; 0 when it was the top hit.
            final int index = results.indexOf(sku);
            if (index >= 0) {
                SettingStore.putLong("TSRC", getTopRecognizeCount() + 1);
                DatabaseManager.getInstance().recordSuccess(index == 0, results.size() == 1);
            }
            DatabaseManager.getInstance().deleteUsage(sku);
            LogcatManager.printLogcat("update sku=%s index=%d", sku, index);
            // Similar pictures are exported only when the SKU was among at least two hits.
            if (results.size() >= 2 && index >= 0) {
                featureStore.exportSimilarPictures(sku);
            }
            final boolean modelOptimizing = ModelManager.getInstance().isModelOptimizing();
            boolean learn;
            // Learning is skipped only when the SKU has no dynamic slot left, it was among the
            // hits, and the random draw is 5 or more. So a full SKU that was found still learns in
            // about 5 of 100 draws, and a SKU that was not found always learns.
            if (!featureStore.canAddDynamicFeature(sku) && index >= 0 && random.nextInt(100) >= 5) {
                learn = false;
            } else {
                learn = true;
            }
            boolean baseUpdate;
            // baseUpdate is true when the SKU is selected or disabled. In that case the task also performs
            // the base update.
            if (!featureStore.isSelected(sku) && !featureStore.isSkuDisabled(sku)) {
                baseUpdate = false;
            } else {
                baseUpdate = true;
            }
            // With no learning and no optimizing, a task runs only when baseUpdate is true.
            if (!learn && !modelOptimizing) {
                if (baseUpdate) {
                    ThreadPoolExecutorUtils.executeOnCore(new FeatureUpdateTask(sku));
                }
                LogcatManager.printLogcat("!update & !learn sku=%s", sku);
            }
            else {
                String sourcePath = null;
                if (learn) {
                    String photoPath;
                    // getExternalFilesDir("AI_Pic_Backup") is the same folder the other methods
                    // build by hand from getExternalFilesDir(null).
                    File backupDir = new File(context.getExternalFilesDir("AI_Pic_Backup"), sku);
                    photoPath = new File(backupDir.getPath(), System.currentTimeMillis() + ".png").getPath();
                    FileUtils.createDir(backupDir.getPath());
                    // Writes the engine's current photo to a timestamped png in the SKU's backup
                    // folder, before the task is queued.
                    savePhotoFile(photoPath);
                    sourcePath = photoPath;
                }
                float[] featureValues = null;
                // The feature vector comes from the engine's cache of the last extraction, and
                // stays null when not learning.
                if(learn)
                    featureValues = getFeatureCache();

                // One task carries all three decisions: saving images while the model is being
                // optimised, learning a new feature, and the base update for selected or disabled
                // SKUs.
                final FeatureUpdateTask2 task = new FeatureUpdateTask2();
                task.setSaveImageEnabled(modelOptimizing);
                task.setUpdateFeature(learn);
                task.setCallSuperRun(baseUpdate);
                task.setFeatureValues(featureValues);
                task.setSourcePath(sourcePath);
                task.setKey(sku);
                task.setPathSuffix(pathSuffix);
                ThreadPoolExecutorUtils.executeOnCore(task);
            }
        }
        else {
            LogcatManager.printLogcat("feature already used");
        }
    }

    /**
     * Does nothing without an engine or when no refresh is needed. Otherwise it releases the index
     * and the engine's model, then reloads through useNewModel(true), which reuses the same engine
     * object.
     */
    @Override
    public void upgradeModel() {
        if (engine == null) {
            LogcatManager.printLogcat("ai未初始化,无法升级模型库");
            return;
        }
        if (ModelManager.getInstance().needsModelRefresh()) {
            if (featureStore.isLoaded()) {
                featureStore.release();
            }
            engine.unInit();
            useNewModel(true);
            return;
        }
        LogcatManager.printLogcat("无需升级模型库");
    }

    @Override
    public void zoomCamera() {
        final CameraSource camera = CameraManager.getInstance().getCamera();
        if (camera != null) {
            camera.setZoom(camera.getMaxZoom() + 1);
        }
    }

    /**
     * Maps loading progress onto 0 to 50 with type 0; for example, 30 of 60 gives 25.
     */
    public void reportLoadProgressFirstHalf(int now, int total) {
        for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
            middlewareEventCallback.onLoadProgressChange(Math.min((int)(50.0f * (now * 1.0f / total)), 50), 0);
        }
    }

    /**
     * Maps onto 50 to 100 with type 0; for example, 30 of 60 gives 75 and 60 of 60 gives 100.
     */
    @Override
    public void reportLoadProgressSecondHalf(int now, int total) {
        for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
            middlewareEventCallback.onLoadProgressChange(Math.min((int)(now * 1.0f / total * 50.0f + 50.0f), 100), 0);
        }
    }

    @Override
    public void onResult(boolean success) {
        for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
            middlewareEventCallback.onUpdateStoreInfoResult(success);
        }
    }

    /**
     * Closes the database before clearing the index, then reloads stored features with update off,
     * mode 0, and this object for progress.
     */
    private void resetFeatures() {
        DatabaseManager.getInstance().close();
        featureStore.clearAll();
        featureStore.loadFeatures(false, 0, this);
    }

    /**
     * Loads with update on and mode 1, then sends onBatchLearn to listeners; it is used by
     * batchLearnByPicture.
     */
    private void relearnFromPictures() {
        if (featureStore.isLoaded()) {
            featureStore.clearAll();
        }
        featureStore.loadFeatures(true, 1, this);
        for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
            middlewareEventCallback.onBatchLearn();
        }
    }

    /**
     * Loads with update on and mode 2, then sends onBatchLearn; it is used by batchLearn.
     */
    void relearnFeatures() {
        featureStore.clearAll();
        featureStore.loadFeatures(true, 2, this);
        for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
            middlewareEventCallback.onBatchLearn();
        }
    }

    /**
     * Maps progress onto 0 to 100 with type 1; for example, 1 of 4 gives 25.
     */
    public void reportLoadProgressFull(int now, int total) {
        for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
            middlewareEventCallback.onLoadProgressChange(Math.min((int)(100.0f * (now * 1.0f / total)), 100), 1);
        }
    }

    /**
     * Code 0 starts the sync task (first run now, then every 30 minutes) if it is not already
     * scheduled, connects the socket with the serial, and starts the hourly license check. Code 1
     * releases the engine, the server, the sync task and the index. Other codes only notify
     * listeners.
     */
    public void onInitCode(int initcode) {
        LogcatManager.printLogcat("InitCallback code = %d", initcode);

        if (initcode == 0) {
            if (heartbeatTask == null) {
                heartbeatTask = ThreadPoolExecutorUtils.scheduleAtFixedRate(new SyncTask(), 0L, 30L, TimeUnit.MINUTES);
            }
            socketManager.connect(this.deviceSerial);
            this.activator.startHourlyCheck();
        } else if (initcode == 1){
            if (this.engine != null) {
                this.engine.unInit();
                this.engine = null;
            }
            if(featureServer.isRunning())
                featureServer.stop();
            if (heartbeatTask != null) {
                heartbeatTask.cancel(false);
                heartbeatTask = null;
            }
            if (featureStore.isLoaded()) {
                featureStore.release();
            }
        }
        for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
            // Each listener's exception is caught and printed so that one failing listener does
            // not stop the rest from being told.
            try {
                middlewareEventCallback.onInit(initcode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogcatManager.getInstance().printMiddlewareInfo(this.getMiddlewareInfo());
    }

    // 单张图片提取特征
    public boolean extractPhotoFeature(float[] feature, String photoPath) {
        // Fills the caller's array and counts only a return of 0 as success. It needs a non-null
        // engine, which the learn methods check before calling.
        return engine.getPhotoFeature(photoPath, feature) == 0;
    }

    public float[] getFeatureCache() {
        return engine.getCache();
    }

    public boolean savePhotoFile(String path) {
        // Returns false without an engine, for an empty path, for a path with no parent, or when
        // the parent cannot be created. mkdir creates only one missing level.
        if(engine == null) {
            return false;
        }
        // 检查保存路径是否为空
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File parentFile = new File(path).getParentFile();
        if (parentFile == null) {
            return false;
        }
        if(!parentFile.exists() && !parentFile.mkdir()) {
            return false;
        }
        return engine.savePhoto(path);
    }

    public boolean saveWholePhoto(String path) {
        // Uses the same path checks as savePhotoFile but asks the engine for the whole photo.
        if(engine == null) {
            return false;
        }
        // 检查保存路径是否为空
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File parentFile = new File(path).getParentFile();
        if (parentFile == null) {
            return false;
        }
        if(!parentFile.exists() && !parentFile.mkdir()) {
            return false;
        }
        return engine.saveWholePhoto(path);
    }

    public void sendFeature(String sku, String modelVersion) {
        LogcatManager.printLogcat("send Feature %s", modelVersion);
        // Passes both the requested version and the local model version to the server.
        this.featureServer.sendFeature(sku, modelVersion, getModelVersion());
    }

    public FeatureSearchManager getFeatureStore() {
        return featureStore;
    }

    public int getRecognizeCount() {
        // Total count of confirmed SKUs that were known to the index, incremented in update.
        return SettingStore.getInt("TRC");
    }

    public int getTopRecognizeCount() {
        // Count of confirmed SKUs that were among the search hits, incremented in update.
        return SettingStore.getInt("TSRC");
    }

    public void useNewModel(boolean isOptimizing) {
        LogcatManager.printLogcat("useNewModel %s", isOptimizing);
        // Does nothing without an engine. Listeners get onBeginLoadFeature before the work is
        // queued on the core pool.
        if (engine == null) {
            return;
        }
        for (MiddlewareEventCallback middlewareEventCallback : callbacks) {
            middlewareEventCallback.onBeginLoadFeature();
        }
        ThreadPoolExecutorUtils.executeOnCore(new PayloadRunnable<Boolean>(isOptimizing) {
            @Override
            public void run() {
                ModelManager.getInstance().refreshModelPath(context, payload);
                PreDbHelper.getInstance().prepare(context);
                LogcatManager.printLogcat("load data model path %s", ModelManager.getInstance().getModelPath());
                // An init result of 0 means success; any other value is reported as code 8 and
                // leaves the engine object in place.
                if (engine.init(ModelManager.getInstance().getModelPath(), Runtime.getRuntime().availableProcessors() == 1 ? 1 : 2) == 0) {
                    String bluetoothAddress = DeviceInfoUtils.getBluetoothAddress(context);
                    String wifiMacAddress = DeviceInfoUtils.getWifiMacAddress();
                    // Saves the current hardware addresses and serial, the values the constructor
                    // compares on a later start.
                    SettingStore.putString("BLUETOOTH_MAC", bluetoothAddress);
                    SettingStore.putString("WLAN0_MAC", wifiMacAddress);
                    SettingStore.putString("ACTIVATION_SERIAL", deviceSerial);
                    LogcatManager.printLogcat("bluetoothMac = %s, wlanMac = %s", bluetoothAddress, wifiMacAddress);

                    // Decides whether stored features are re-extracted during loading. When they
                    // are and the load succeeds, usage is reported to the license manager.
                    final boolean b = ModelManager.getInstance().shouldUpdateModel(payload);
                    setCorpArea(CropArea.parse(SettingStore.getString("CROP")));
                    featureStore.loadConfig(context);
                    // A successful load saves the model version, reports code 0 and starts the
                    // sync server if auto-start was saved. A failed load releases the engine, sets
                    // it to null and reports code 5.
                    if (featureStore.loadFeatures(b, 0, MiddlewareImpl.this)) {
                        ModelManager.getInstance().saveCurrentVersion();
                        if (b) {
                            activator.reportUsage();
                        }
                        MiddlewareImpl.this.onInitCode(0);
                        if (SettingStore.getBoolean("AUTO_START_SYNC", false)) {
                            featureServer.start();
                        }
                        return;
                    }
                    engine.unInit();
                    engine = null;
                    MiddlewareImpl.this.onInitCode(5);
                }
                else {
                    MiddlewareImpl.this.onInitCode(8);
                }
            }
        });
    }

}
