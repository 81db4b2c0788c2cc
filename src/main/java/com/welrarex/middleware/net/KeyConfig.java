/*
 * Saves feature results, fetches one by serial and id, and tells whether the key is enabled for a
 * serial and id.
 */
package com.welrarex.middleware.net;

import com.welrarex.middlewareInterface.bean.FeatureResult;

public interface KeyConfig {

    /**
     * 写人物特征值
     */
    void saveFeature(FeatureResult featureResult);

    /**
     * 获取返回内容
     */
    FeatureResult getFeature(String serial, String id);

    /**
     * 是否启用key
     */
    boolean isKeyEnabled(String serial, String id);
}
