/*
 * Extends FeatureUpdateTask with an optional feature save and an optional image upload, both
 * driven by flags set through the setters before run. When updateFeature is set, the vector is
 * persisted in the database, added to the middleware's FeatureSearchManager under the database id,
 * and sent on. Whole-photo capture and upload can follow that or run on their own. key is
 * inherited from the parent task.
 */
package com.welrarex.middleware.core;

import android.content.Context;
import android.text.TextUtils;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.bean.FeatureEntry;
import com.welrarex.middleware.cache.DatabaseManager;
import com.welrarex.middleware.http.FileDeleteTask;
import com.welrarex.middleware.http.HttpClient;
import com.welrarex.middleware.log.LogcatManager;

/**
 * 特征更新类.
 */
class FeatureUpdateTask2 extends FeatureUpdateTask {
    private boolean updateFeature;
    private boolean callSuperRun;
    private boolean saveImageEnabled;
    private float[] featureValues;
    private String sourcePath;
    private String pathSuffix;

    public FeatureUpdateTask2() {
    }

    public void setUpdateFeature(boolean updateFeature) {
        this.updateFeature = updateFeature;
    }

    /**
     * Stores a copy, so later changes to the caller's array do not affect the task; null keeps the
     * previous vector.
     */
    public void setFeatureValues(float[] values) {
        if (values != null) {
            this.featureValues = new float[values.length];
            System.arraycopy(values, 0, this.featureValues, 0, values.length);
        }
    }

    public void setPathSuffix(String pathSuffix) {
        this.pathSuffix = pathSuffix;
    }

    public void setCallSuperRun(boolean callSuperRun) {
        this.callSuperRun = callSuperRun;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setSaveImageEnabled(boolean saveImageEnabled) {
        this.saveImageEnabled = saveImageEnabled;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        MiddlewareImpl middleware = (MiddlewareImpl) Middleware.getInstance();
        // The parent's run is optional and happens before any of this class's work.
        if (callSuperRun) {
            super.run();
        }

        if (updateFeature) {
            if (featureValues != null) {
                FeatureSearchManager store = middleware.getFeatureStore();
                // Joins the floats with commas using Float's string form, so {0.5f, 1.0f} becomes
                // "0.5,1.0".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < featureValues.length; i++) {
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append(featureValues[i]);
                }

                // The id the database returns becomes the entry id in string form, which ties the
                // in-memory entry to its row.
                long id = DatabaseManager.getInstance().addFeature(this.key, sourcePath, sb.toString(), 0.0F);
                FeatureEntry info = new FeatureEntry(this.key, featureValues, String.valueOf(id));
                store.addFeature(info, false, 0);
                middleware.sendFeature(info.getId(), info.getName());
                if (saveImageEnabled) {
                    saveImage(middleware);
                }
                LogcatManager.printLogcat("update path=%s, time = %dms", sourcePath, System.currentTimeMillis() - startTime);
            } else {
                // With updateFeature set but no vector, nothing is stored and no image is saved,
                // even if saveImageEnabled is true.
                LogcatManager.printLogcat("update fail, feature illegal");
            }
        } else if (saveImageEnabled) {
            saveImage(middleware);
        }
    }

    /**
     * Saves the current whole photo under AI_untrimmed/<key>/<millis>.png, builds an upload name,
     * and uploads the file with the device serial.
     */
    private void saveImage(MiddlewareImpl middleware) {
        Context context = middleware.getContext();
        String imagePath = String.format("%s/%s/%d.png", context.getExternalFilesDir("AI_untrimmed"), key, System.currentTimeMillis());
        middleware.saveWholePhoto(imagePath);

        // With no suffix set, the name is key_skuName when a SKU name exists and key otherwise. A
        // set suffix "x" becomes key_x. The result is written back into pathSuffix.
        if (TextUtils.isEmpty(pathSuffix)) {
            String skuName = DatabaseManager.getInstance().getSkuName(key);
            if (!TextUtils.isEmpty(skuName)) {
                pathSuffix = key + "_" + skuName;
            } else {
                pathSuffix = key;
            }
        } else {
            pathSuffix = key + "_" + pathSuffix;
        }

        HttpClient.uploadImage(pathSuffix, middleware.getDeviceSerial(), imagePath, false, new FileDeleteTask(imagePath));
    }
}
