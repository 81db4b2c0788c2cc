/*
 * Refreshes one SKU in the shared feature store. When run, it drops the SKU's selected features if
 * any, re-enables the SKU if it is disabled, then reloads its features from the database.
 */
package com.welrarex.middleware.core;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.log.LogcatManager;

public class FeatureUpdateTask implements Runnable {
    /**
     * SKU to refresh; it must be set through the constructor or setKey before run.
     */
    protected String key;

    public FeatureUpdateTask() {
    }

    public FeatureUpdateTask(String sku) {
        key = sku;
    }

    public void setKey(String sku) {
        key = sku;
    }

    @Override
    public void run() {
        // Assumes Middleware.getInstance() is a MiddlewareImpl; otherwise the cast throws
        // ClassCastException.
        FeatureSearchManager featureStore = ((MiddlewareImpl) Middleware.getInstance()).getFeatureStore();
        if (featureStore.isSelected(key)) {
            LogcatManager.printLogcat("删除平均特征值" + key);
            featureStore.removeSelectedFeatures(key);
        }
        if (featureStore.isSkuDisabled(key)) {
            LogcatManager.printLogcat("启用特征值" + key);
            featureStore.enableSku(key);
        }
        LogcatManager.printLogcat("从数据库加载" + key);
        featureStore.loadSku(key);
    }
}
