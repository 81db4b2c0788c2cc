package com.welrarex.middleware.net;

import com.welrarex.middlewareInterface.bean.FeatureResult;

/**
 * The middleware's side of feature sharing between scales: takes a feature a peer sent, says
 * whether a SKU may take another one, and builds the feature to send for a stored id.
 */
public interface FeatureServerCallback {
    void onFeatureResult(FeatureResult featureResult);

    boolean canSync(String sku, String modelVersion);

    FeatureResult buildFeatureResult(String sku, String featureId);
}
