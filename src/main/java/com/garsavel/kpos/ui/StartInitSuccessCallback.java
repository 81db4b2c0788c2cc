/*
 * Runs applyShareDevice with the init callback's activity and data once loading succeeds.
 */
package com.garsavel.kpos.ui;

import app.text.SkinLoadListener;

/**
 * 初始化成功回调
 */
public final class StartInitSuccessCallback extends app.text.SkinLoadListener {
    public final StartInitActivity.InitNotifyCallback callback;

    public StartInitSuccessCallback(StartInitActivity.InitNotifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        // The base onSuccess runs first and applyShareDevice after it.
        super.onSuccess();
        StartInitActivity.applyShareDevice(callback.activity, callback.data);
    }
}
