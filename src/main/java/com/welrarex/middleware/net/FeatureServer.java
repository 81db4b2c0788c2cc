package com.welrarex.middleware.net;

import android.content.Context;

import com.welrarex.middlewareInterface.bean.FeatureResult;

/**
 * Entry of feature sharing between scales on the shop network. It runs the TCP/UDP servers of
 * this package through a UdpManager, made on the first start(), whose KeyConfig asks the callback.
 */
public class FeatureServer {
    public final Context context;
    public final int port;
    public FeatureServerCallback callback;
    private UdpManager udpManager;

    public FeatureServer(Context context, int port) {
        this.context = context;
        this.port = port;
    }

    public void setCallback(FeatureServerCallback callback) {
        this.callback = callback;
    }

    public boolean isRunning() {
        return udpManager != null && udpManager.isStarted();
    }

    public void start() {
        if (udpManager == null) {
            udpManager = new UdpManager(context, port);
            udpManager.setKeyConfig(new KeyConfig() {
                @Override
                public void saveFeature(FeatureResult featureResult) {
                    callback.onFeatureResult(featureResult);
                }

                @Override
                public FeatureResult getFeature(String serial, String id) {
                    return callback.buildFeatureResult(serial, id);
                }

                @Override
                public boolean isKeyEnabled(String serial, String id) {
                    return callback.canSync(serial, id);
                }
            });
        }
        udpManager.start();
    }

    public void stop() {
        if (udpManager != null) {
            udpManager.stop();
        }
    }

    public void sendFeature(String sku, String modelVersion, String ownModelVersion) {
        if (udpManager != null) {
            udpManager.sendLearnRequest(sku, modelVersion, ownModelVersion);
        }
    }
}
