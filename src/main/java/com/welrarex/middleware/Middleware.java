/*
 * Defines the abstract API of the recognition middleware and keeps one process-wide instance of
 * it. Callers build a MiddlewareConfig, either directly through ConfigBuilder or through
 * initialize overloads that fill in defaults. The first initialize call creates a MiddlewareImpl
 * from that config, and later calls reuse the same instance. Most operations are abstract and left
 * to the implementation: learning, features, camera control, recognition, packing, models and
 * store data. A few concrete helpers forward to them with default arguments or read state from
 * SettingStore and CameraManager.
 */
package com.welrarex.middleware;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrarex.middleware.callback.MiddlewareEventCallback;
import com.welrarex.middleware.camera.CameraManager;
import com.welrarex.middleware.camera.CameraSource;
import com.welrarex.middleware.camera.CameraSwitcher;
import com.welrarex.middleware.camera.UsbCameraController;
import com.welrarex.middleware.core.MiddlewareImpl;
import com.welrarex.middleware.config.SettingStore;
import com.welrarex.middlewareInterface.Size;
import com.welrarex.middlewareInterface.bean.CropArea;
import com.welrarex.middlewareInterface.bean.FeatureInfo;
import com.welrarex.middlewareInterface.bean.MiddlewareInfo;
import com.welrarex.middlewareInterface.bean.Product;
import com.welrarex.middlewareInterface.bean.RecognizeConfig;
import com.welrarex.middlewareInterface.bean.StoreInfo;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Middleware {
    /**
     * Shared instance returned by getInstance; it stays null until initialize runs and becomes
     * null again after release.
     */
    private static Middleware middleware;

    /**
     * Yields a device only for a UsbCameraController whose productId and vendorId are not both -1;
     * with productId -1 and vendorId 1234 it still asks getDevice2, and any other source type
     * gives null.
     */
    private UsbDevice getCamera(CameraSource cameraSource) {
        if (cameraSource instanceof UsbCameraController) {
            UsbCameraController usbCameraController = (UsbCameraController) cameraSource;
            int pid = usbCameraController.productId;
            int vid = usbCameraController.vendorId;
            if (pid == -1 && vid == -1) return null;
            return usbCameraController.getDevice2();
        } else {
            return null;
        }
    }

    /**
     * Returns null before the first initialize and after release; it never creates an instance.
     */
    public static Middleware getInstance() {
        return middleware;
    }

    public static Middleware initialize(@NonNull Context context, @NonNull String vid) {
        // Each shorter overload forwards to a longer one, adding defaults in turn: no callback,
        // sync port 40064, null project, pid "03" and camera opening enabled.
        return initialize(context, vid,null);
    }

    public static Middleware initialize(@NonNull Context context, @NonNull String vid, @Nullable MiddlewareEventCallback callback) {
        return initialize(context, vid, 40064, callback);
    }

    public static Middleware initialize(@NonNull Context context, @NonNull String vid, int syncPort, @Nullable MiddlewareEventCallback callback) {
        return initialize(context, vid, null, syncPort, callback);
    }

    public static Middleware initialize(@NonNull Context context, @NonNull String vid, @Nullable String project, int syncPort, @Nullable MiddlewareEventCallback callback) {
        return initialize(context, vid, project, "03", syncPort, true, callback);
    }

    public static Middleware initialize(@NonNull Context context, @NonNull String vid, @Nullable String project, @NonNull String pid, int syncPort, boolean openCamera, @Nullable MiddlewareEventCallback callback) {
        // A null project becomes the app's external files directory in build, and build rejects a
        // null context or an empty vid with NullPointerException.
        return initialize(new ConfigBuilder()
                        .setContext(context)
                        .setVid(vid)
                        .setPath(project)
                        .setPid(pid)
                        .setSyncPort(syncPort)
                        .setOpenCamera(openCamera)
                        .setCallback(callback)
                        .build()
        );
    }

    public static Middleware initialize(MiddlewareConfig config) {
        // Only the first call builds the implementation; later calls keep the existing instance,
        // ignore every other config field and only register config.callback on it.
        if (middleware == null) middleware = new MiddlewareImpl(config);
        else middleware.addMiddlewareEventCallback(config.callback);
        return middleware;
    }

    /**
     * 当前是否具备使用条件.
     */
    public static boolean isReady() {
        // False before initialize or after release, without calling into the implementation.
        return middleware != null && middleware.ready();
    }

    public final boolean isProbation() {
        // Reads the PROBATION flag from SettingStore, false when unset.
        return SettingStore.getBoolean("PROBATION", false);
    }

    public abstract void addMiddlewareEventCallback(MiddlewareEventCallback callback);

    public abstract void removeMiddlewareEventCallback(MiddlewareEventCallback callback);

    public abstract void delete(String sku);

    public abstract void unbind();

    /**
     * 释放当前实例.
     */
    public void release() {
        // The base version only clears the shared reference, so the next initialize builds a fresh
        // instance; it calls none of the implementation's stop or unbind methods.
        middleware = null;
    }

    /**
     * 撤销一张最近添加的图片.
     */
    public abstract boolean revoke(String sku);

    /**
     * 一键清空.
     */
    public abstract void clearFeature();

    public abstract boolean reloadFeature();

    /**
     * 删除一条特征.
     *
     * @param info 包含sku和图片名称.
     */
    public abstract void deleteFeature(FeatureInfo info);

    /**
     * 批量学习.
     */
    public abstract void batchLearn();

    /**
     * 图片批量学习.
     */
    public abstract void batchLearnByPicture();

    /**
     * 对指定文件进行学习.
     */
    public abstract boolean learnPicture(String sku, File picture, boolean dump);

    /**
     * 对指定bitmap进行学习.不建议频繁使用.
     */
    public abstract boolean learnBitmap(String sku, Bitmap picture, boolean dump);

    /**
     * 获取已经学习的skuList.
     */
    public abstract Set<String> getSkuList();

    /**
     * 获取某个sku下得到全部特征.
     */
    public abstract List<FeatureInfo> getSkuFeature(String sku);

    /**
     * 获取已经学习的去重列表，skuList中的规则也作用于此. key为sku, value为是否重复.
     */
    public abstract Map<String, Boolean> getDistinctMap();

    /**
     * 修正学习结果中的sku.
     */
    public abstract boolean reviseSku(String sourceSku, String targetSku);

    public abstract void setCameraBrightness(int brightness);

    public abstract int getCameraBrightness();

    public abstract int getCameraMaxZoom();

    /**
     * 关闭摄像机电源.
     */
    public abstract void shrinkCamera();

    public abstract void zoomCamera();

    public abstract boolean setCameraDevice(UsbDevice device);

    public abstract boolean setCameraSelectionRule(CameraManager.SelectionRule rule);

    public abstract boolean setPreviewDisplay(Surface surface);

    public abstract void removePreviewDisplay(Surface surface);

    public UsbDevice getCamera() {
        // A CameraSwitcher is unwrapped one level to its delegate before the USB check; a null
        // source means no camera and returns null.
        CameraSource cameraSource = CameraManager.getInstance().getCamera();
        if (cameraSource == null) return null;
        else if (cameraSource instanceof CameraSwitcher) {
            CameraSource delegate = ((CameraSwitcher) cameraSource).getDelegate();
            return getCamera(delegate);
        } else {
            return getCamera(cameraSource);
        }
    }

    public abstract boolean isCameraOpen();

    /**
     * 将数据打包成feature文件.
     */
    public abstract boolean packFeature(File dest);

    /**
     * 将项目提取成一个整体的文件.
     */
    public abstract File packFile();

    /**
     * 解压项目文件.
     *
     * @return 返回离线学习结果.
     */
    public abstract int unpack(File file);

    /**
     * 导入feature文件.
     *
     * @param clear 是否清除历史数据.
     */
    public abstract int unpackFeature(File file, boolean clear);

    /**
     * 识别摄像机中的图像,并返回结果
     */
    public String[] recognize() {
        // Uses RecognizeConfig.DEFAULT; recognizeBitmap and recognizeFile below do the same.
        return recognize(RecognizeConfig.DEFAULT);
    }

    public abstract String[] recognize(@NonNull RecognizeConfig config);
    /**
     * 识别传进来的图像,并返回结果
     */
    public String[] recognizeBitmap(@NonNull Bitmap bitmap) {
        return recognizeBitmap(bitmap, RecognizeConfig.DEFAULT);
    }

    public abstract String[] recognizeBitmap(@NonNull Bitmap bitmap, @NonNull RecognizeConfig config);

    public String[] recognizeFile(@NonNull String filePath) {
        return recognizeFile(filePath, RecognizeConfig.DEFAULT);
    }

    public abstract String[] recognizeFile(@NonNull String filePath, @NonNull RecognizeConfig config);

    public abstract void preLearn(List<Product> productList);

    public abstract Bitmap snapshot();

    public abstract boolean snapshot(Bitmap dest);

    public abstract boolean saveRecognizedPicture(String path);

    public abstract Size getPreviewSize();

    public abstract void startServer(boolean showPreview);

    public abstract void stopServer();

    public abstract boolean isServerStartup();

    public abstract MiddlewareInfo getMiddlewareInfo();

    public abstract String[] getResults();

    public abstract void complete();

    public abstract boolean ready();

    public abstract Context getContext();

    public abstract boolean downloadNewModel();

    public abstract boolean hasNewModel();

    public abstract void upgradeModel();

    public abstract String getModelVersion();

    /**
     * @param reboot 是否立即执行重启操作.
     */
    public abstract void configureModel(boolean reboot);

    /**
     * 停机线整体项目更新, 本函数将会阻塞当前线程直到更新完成.
     * 如果需要异步进行, 请在子线程中调用本方法. 参数对应的文件为请求的服务器返回压缩包
     */
    public abstract void update(String path, String explainUrl);

    /**
     * 停机线整体项目更新, 本函数将会阻塞当前线程直到更新完成.
     * 如果需要异步进行, 请在子线程中调用本方法. 默认explain链接为null.
     */
    public void update(String path) {
        update(path, null);
    }

    public abstract StoreInfo getStoreInfo();

    public abstract int setStoreInfo(String name, String address, String location);

    /**
     * 重新初始化当前硬件的CropArea,同时会删除之前学习的所有特征和标签.
     */
    public abstract boolean setCorpArea(CropArea area);

    public abstract CropArea getCorpArea();

    /**
     * 获取用户支付二维码.
     */
    public abstract Bitmap getUserQRCode();

    /**
     * 获取城市代理商的支付二维码.
     */
    public abstract Bitmap getAgentQRCode();

    /** 获取fast learn商品列表. */
    public abstract List<String> getFastLearnList();

    /** 从fast learn商品列表中删除指定sku. */
    public abstract void deleteFastLearn(String sku);

    public abstract void activationDevice(@NonNull String bizTransID, @NonNull String storeId, @NonNull String storeName, @NonNull String storeSN);

    public void activationDevice(@NonNull String bizTransID) {
        // Store ID, name and serial are passed as empty strings, not null, which keeps the
        // @NonNull contract of the four-argument form.
        activationDevice(bizTransID, "", "", "");
    }

    /**
     * 获取SN号.
     */
    public abstract String getDeviceSerial();

    /**
     * 从服务器获取设备期限时间.
     */
    public abstract void getDeviceExpireTime();

    /**
     * Plain mutable settings holder passed to MiddlewareImpl; ConfigBuilder fills and checks it,
     * but fields set directly skip those checks.
     */
    public static class MiddlewareConfig {
        public Context context;
        @Nullable
        public String vid;
        public String pid;
        @Nullable
        public String path;
        public int port;
        public boolean openCamera;
        public CameraManager.SelectionRule rule;
        @Nullable
        public MiddlewareEventCallback callback;
        /**
         * build applies no defaults to the camera fields or to rule, so any that are unset stay 0
         * or null.
         */
        public int cameraApi;
        public int cameraVid;
        public int cameraPid;
    }

    public static class ConfigBuilder {
        /**
         * The single config object this builder changes and build returns, so setters called after
         * build still change the returned config.
         */
        private final MiddlewareConfig config;

        public ConfigBuilder() {
            this.config = new MiddlewareConfig();
        }

        public MiddlewareConfig build() {
            // A missing context or an empty vid fails here with NullPointerException, before the
            // path default that needs the context is computed.
            if (config.context == null) throw new NullPointerException("context is null");
            if (TextUtils.isEmpty(config.vid)) throw new NullPointerException("vid is null");
            // An empty or null pid falls back to "03", the same default the initialize overloads
            // pass.
            if (TextUtils.isEmpty(config.pid)) config.pid = "03";
            if (config.path == null)
                config.path = config.context.getExternalFilesDir(null).toString();
            // Out-of-range ports, including the unset default 0, become 40064; for example,
            // setSyncPort(70000) builds with port 40064.
            if (config.port < 1 || config.port > 65535) config.port = 40064;
            return config;
        }

        public ConfigBuilder setContext(@NonNull Context context) {
            config.context = context;
            return this;
        }

        public ConfigBuilder setVid(@NonNull String vid) {
            config.vid = vid;
            return this;
        }

        public ConfigBuilder setPid(@NonNull String pid) {
            config.pid = pid;
            return this;
        }

        public ConfigBuilder setPath(@Nullable String path) {
            config.path = path;
            return this;
        }

        public ConfigBuilder setSyncPort(int port) {
            config.port = port;
            return this;
        }

        public ConfigBuilder setOpenCamera(boolean open) {
            config.openCamera = open;
            return this;
        }

        public ConfigBuilder setCameraSelectionRule(CameraManager.SelectionRule rule) {
            config.rule = rule;
            return this;
        }

        public ConfigBuilder setCallback(@Nullable MiddlewareEventCallback callback) {
            config.callback = callback;
            return this;
        }

        public ConfigBuilder setCameraApi(int api) {
            config.cameraApi = api;
            return this;
        }

        public ConfigBuilder setCameraVid(int vid) {
            config.cameraVid = vid;
            return this;
        }

        public ConfigBuilder setCameraPid(int pid) {
            config.cameraPid = pid;
            return this;
        }
    }
}
