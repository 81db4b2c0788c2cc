package com.welrarex.middleware.net;

import android.content.Context;

import com.welrarex.middleware.log.LogcatManager;

/**
 * Entry of feature sharing between scales on the shop network. Its transport (the TCP/UDP servers
 * of this package) runs on a bundled network library that is not in this build, so start() leaves
 * the server stopped and nothing is sent; the state is kept so callers see it is not running.
 */
public class FeatureServer {
    public final Context context;
    public final int port;
    public FeatureServerCallback callback;
    private boolean running;

    public FeatureServer(Context context, int port) {
        this.context = context;
        this.port = port;
    }

    public void setCallback(FeatureServerCallback callback) {
        this.callback = callback;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        LogcatManager.printLogcat("feature server on port %d: no transport in this build", port);
        running = false;
    }

    public void stop() {
        running = false;
    }

    public void sendFeature(String sku, String modelVersion, String ownModelVersion) {
        LogcatManager.printLogcat("send feature %s: no transport in this build", sku);
    }
}
