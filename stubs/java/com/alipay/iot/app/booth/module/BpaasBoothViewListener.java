/*
 * Stand-in for BpaasBoothViewListener of Alipay's IoT booth module (com.alipay.iot.app.booth.module), which the
 * BPaaS copy's BoothComponentImpl uses: told when the booth view loses its service.
 */
package com.alipay.iot.app.booth.module;

public interface BpaasBoothViewListener {

    void onDisconnected();
}
