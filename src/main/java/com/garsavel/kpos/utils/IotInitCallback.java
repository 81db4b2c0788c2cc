/*
 * Result callback for IoT init that clears AlipayIotUtils.iotInitializing on both outcomes so
 * initIot can run again, and on success sets iotReady only when built with unwrap true; a failure
 * just logs the error.
 */
package com.garsavel.kpos.utils;

import com.welterex.common.commonutils.LogUtils2;
import com.alipay.iot.bpaas.api.BPaaSInitCallback;
import logging.AppLogger;

/**
 * iot初始化结果回调
 */
public final class IotInitCallback implements BPaaSInitCallback {
    public final boolean unwrap;

    public IotInitCallback(boolean unwrap) {
        this.unwrap = unwrap;
    }

    @Override
    public void onFail(String error) {
        AlipayIotUtils.iotInitializing = false;
        AppLogger.logJoined("abcp init fail:", error, "AlipayUtils_initTouch");
    }

    @Override
    public void onSuccess() {
        AlipayIotUtils.iotInitializing = false;
        if (unwrap) {
            AlipayIotUtils.iotReady = true;
        }
        LogUtils2.logWithTag("AlipayUtils_initTouch", "abcp init success");
    }
}
