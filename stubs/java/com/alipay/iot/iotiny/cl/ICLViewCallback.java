/*
 * Stand-in for ICLViewCallback of Alipay's IoT tiny-app remote rendering library (com.alipay.iot.iotiny.cl),
 * which the BPaaS copy's remote view classes use: the launch and stage reports of a remote view.
 */
package com.alipay.iot.iotiny.cl;

public interface ICLViewCallback {

    void onLaunchStatusChanged(long opaque, String appId, int stage, int code, String extra);

    void onStageChanged(int stage);
}
