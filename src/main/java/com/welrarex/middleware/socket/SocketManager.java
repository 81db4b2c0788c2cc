package com.welrarex.middleware.socket;

import com.welrarex.middleware.log.LogcatManager;

/**
 * The push connection to the middleware's server. Its client library (a bundled socket client)
 * is not in this build, so connect() only records the device it was asked for.
 */
public class SocketManager {
    public String deviceSerial;

    public void connect(String deviceSerial) {
        this.deviceSerial = deviceSerial;
        LogcatManager.printLogcat("push socket for %s: no client in this build", deviceSerial);
    }
}
