/*
 * A lazily created singleton that tracks where the feature-extraction model file is and which
 * version it has, kept under MODEL_PATH and MODEL_LATEST_VERSION in SettingStore. Server data from
 * applyDeviceResult fills modelInfo. checkAndDownloadUpdate compares that data with the current
 * file and either reuses an earlier download or starts a download tagged "MODEL". The download
 * listener verifies the file's md5 and reports through ModelCallback. When no usable newer file
 * exists, refreshModelPath and ensureModelFile fall back to the model bundled in assets.
 */
package com.welrarex.middleware.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welrarex.middleware.BuildConfig;
import com.welrarex.middleware.bean.OsDeviceResult;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.manager.DownloadManager;
import com.welrarex.middleware.config.SettingStore;
import com.welrarex.middleware.utils.DeviceInfo2;
import com.welrarex.middleware.utils.FileUtils;

import java.io.File;

/**
 * 模型和特征管理类.
 */
public class ModelManager {
    private static ModelManager instance;
    private final com.welrarex.middleware.bean.ModelInfo modelInfo = new com.welrarex.middleware.bean.ModelInfo();
    private String modelPath;
    
    private ModelCallback callback;
    
    private ModelManager() {
        // Instance field initializers run before the constructor body, so downloadCallback is
        // already assigned here even though it is declared further down.
        DownloadManager.getInstance().addDownloadCallback(downloadCallback);
    }
    
    public static ModelManager getInstance() {
        if (instance == null) {
            instance = new ModelManager();
        }
        return instance;
    }
    
    /**
     * Reacts only to downloads tagged "MODEL". callback is used without a null check, so
     * setCallback must be called before such a download finishes.
     */
    private final DownloadManager.DownloadCallback downloadCallback = new DownloadManager.DownloadCallback() {
        @Override
        public void onDownloadCancel(String url) {
            
        }
        
        @Override
        public void onDownloadFile(boolean success, String filePath, String filename) {
            if (TextUtils.equals("MODEL", filename)) {
                // Error code 10 means the download failed and 11 means the md5 check failed. 0 is
                // success, and only success persists the new path and version.
                if (!success) {
                    Log.e("ModelManager", "下载失败");
                    callback.onModelResult(false, null, 10);
                    return;
                }
                String md5 = DeviceInfo2.getFileMd5(filePath);
                if (TextUtils.equals(md5, modelInfo.md5)) {
                    LogcatManager.printLogcat("ModelManager" + "new model:" + filePath + ", old model:" + SettingStore.getString("MODEL_PATH"));
                    SettingStore.putString("MODEL_PATH", filePath);
                    SettingStore.putLong("MODEL_LATEST_VERSION", modelInfo.version);
                    callback.onModelResult(true, filePath, 0);
                } else {
                    Log.e("ModelManager", "md5不匹配, fileMd5 : " + md5 + ", serverMd5:" +modelInfo.md5);
                    callback.onModelResult(false, null, 11);
                }
            }
        }
        
        @Override
        public void onEstimatedTimeChange(String filename, long estimate) {
            
        }
    };

    public interface ModelCallback {
        void onModelResult(boolean success, String modelPath, int err_code);
    }

    public static int getFeatureDimensions() {
        return FeatureExtractor.getDimensions();
    }

    /**
     * Makes sure AI_model/<modelName> exists under the app's external files root. The asset is
     * copied over it whenever the file is missing or its upper-cased md5 differs from the fixed
     * digest.
     */
    public String ensureModelFile(Context context, String modelName) {
        File modelDir = new File(context.getExternalFilesDir(null), "AI_model");
        FileUtils.createDir(modelDir.getPath());
        File model = new File(modelDir, modelName);
        if (!model.exists() || !TextUtils.equals("A97532DA2F34ACCAD5FAD04005086E17", DeviceInfo2.getFileMd5Hex(model).toUpperCase())) {
            LogcatManager.printLogcat("模型库不存在或md5不一致");
            FileUtils.copyAssetToFile(context, modelName, model.getPath());
        }
        return model.getPath();
    }

    /**
     * Decides which model file modelPath points to. The stored path is first rewritten by
     * replacing the first "middleware_model" with "AI_model".
     */
    public void refreshModelPath(Context context, boolean needUpdate) {
        File model = new File(SettingStore.getStringOrDefault("MODEL_PATH", "").replaceFirst("middleware_model", "AI_model"));
        // A stored file that lacks the engine suffix or is missing is replaced. An earlier
        // download is used only if the server version is newer than the bundled one and the file's
        // md5 matches; otherwise the bundled asset is used.
        if (!model.getName().contains(BuildConfig.engine.fileSuffix) || !model.exists()) {
            if (!TextUtils.isEmpty(modelInfo.md5) && modelInfo.version > FeatureExtractor.version()) {
                File modelDir = new File(context.getExternalFilesDir("AI_model"), new File(modelInfo.url).getName());
                if (modelDir.exists() && TextUtils.equals(DeviceInfo2.getFileMd5Hex(modelDir), modelInfo.md5)) {
                    modelPath = modelDir.getPath();
                    SettingStore.putString("MODEL_PATH", modelPath);
                    SettingStore.putLong("MODEL_LATEST_VERSION", modelInfo.version);
                    return;
                }
            }
            modelPath = ensureModelFile(context, FeatureExtractor.getModelName());
            SettingStore.putString("MODEL_PATH", modelPath);
            SettingStore.putLong("MODEL_LATEST_VERSION", FeatureExtractor.version());
        } else if (SettingStore.getIntOrDefault("MODEL_LATEST_VERSION", 0) > FeatureExtractor.version() || !needUpdate) {
            modelPath = model.getPath();
        } else {
            modelPath = ensureModelFile(context, FeatureExtractor.getModelName());
            SettingStore.putString("MODEL_PATH", modelPath);
            SettingStore.putLong("MODEL_LATEST_VERSION", FeatureExtractor.version());
        }
    }
    
    /**
     * 接口透传返回的model信息
     */
    public void applyDeviceResult(OsDeviceResult deviceResult) {
        modelInfo.fillFrom(deviceResult);
        // Each flag is true only for the exact string "1".
        SettingStore.putBoolean("MODEL_OPTIMIZING", TextUtils.equals(deviceResult.data.model_optimizing, "1"));
        SettingStore.putBoolean("DATA_COLLECTION", TextUtils.equals(deviceResult.data.data_collection, "1"));
    }
    
    public void setCallback(ModelCallback callback) {
        this.callback = callback;
    }
    
    /**
     * 比较模型版本，准备更新模型
     *
     * @return boolean true:准备更新文件或更新孤立文件，false:不需要更新模型
     */
    public boolean checkAndDownloadUpdate(Context context) {
        // Without server md5 data there is nothing to compare against, so no update is tried.
        if (TextUtils.isEmpty(modelInfo.md5)) {
            return false;
        }
        String srcMd5 = DeviceInfo2.getFileMd5(modelPath);
        int curModelVersion = SettingStore.getIntOrDefault("MODEL_LATEST_VERSION", 0);
        // Both conditions are required: the current file's md5 must differ and the server version
        // must be newer than the stored one.
        if (!TextUtils.equals(modelInfo.md5, srcMd5) && modelInfo.version > curModelVersion) {
            File modelFile = new File(context.getExternalFilesDir("AI_model"), new File(modelInfo.url).getName());
            if (modelFile.exists() && TextUtils.equals(DeviceInfo2.getFileMd5(modelFile.getPath()), modelInfo.md5)) {
                modelPath = modelFile.getPath();
                SettingStore.putString("MODEL_PATH", modelPath);
                SettingStore.putLong("MODEL_LATEST_VERSION", modelInfo.version);
                callback.onModelResult(true, modelFile.getPath(), 0);
            } else {
                // The result arrives later through downloadCallback, but true is returned right
                // away.
                DownloadManager.getInstance().downloadFile(modelInfo.url, modelFile.getPath(), "MODEL");
            }
            return true;
        }
        return false;
    }
    
    /**
     * Compares the current model version with the one last saved by saveCurrentVersion. A missing
     * saved version reads as -1.
     */
    public boolean shouldUpdateModel(boolean updatePolicy) {
        int curVermodelPath = SettingStore.getInt("MODEL_LATEST_VERSION");
        int latestModelVersion = SettingStore.getIntOrDefault("MODEL_VERSION", -1);
        // 版本号 6 按 230423 处理
        if (latestModelVersion == 6) latestModelVersion = 230423;
        // With updatePolicy true, current 230423 and saved 6, the mapping makes both equal, so the
        // result is false.
        boolean shouldUpdate = updatePolicy && curVermodelPath != latestModelVersion;
        Log.e("ModelManager", String.format("old=%d,cur=%d,update=%s", latestModelVersion, curVermodelPath, shouldUpdate));
        return shouldUpdate;
    }
    
    public int getLatestVersion() {
        return SettingStore.getInt("MODEL_LATEST_VERSION");
    }
    
    /**
     * After this, shouldUpdateModel returns false until the current version changes.
     */
    public void saveCurrentVersion() {
        SettingStore.putLong("MODEL_VERSION", getLatestVersion());
    }
    
    public com.welrarex.middleware.bean.ModelInfo getModelInfo() {
        return modelInfo;
    }
    
    public String getModelPath() {
        return modelPath;
    }
    
    /**
     * Uses the same path rewrite as refreshModelPath. A missing version reads as 0, so it also
     * returns true whenever no version is stored and the bundled version is positive.
     */
    public boolean needsModelRefresh() {
        File model = new File(SettingStore.getStringOrDefault("MODEL_PATH", "").replaceFirst("middleware_model", "AI_model"));
        return !model.getName().contains(BuildConfig.engine.fileSuffix) || !model.exists() || SettingStore.getIntOrDefault("MODEL_LATEST_VERSION", 0) < FeatureExtractor.version();
    }

    public boolean isDataCollectionEnabled() {
        return SettingStore.getBoolean("DATA_COLLECTION", false);
    }

    public boolean isModelOptimizing() {
        // Returns true when the flag was never stored.
        return SettingStore.getBoolean("MODEL_OPTIMIZING", true);
    }
}
