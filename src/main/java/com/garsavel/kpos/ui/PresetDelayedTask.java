/*
 * Second-button handler for a preset-setting notify dialog: 10 ms later on the activity's handler,
 * it builds an operate request, stores it in pendingOperateReq and sends it through sendOperate.
 */
package com.garsavel.kpos.ui;

import callback.NotifyCallback;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;

public final class PresetDelayedTask extends NotifyCallback {
    public final PresetSettingActivity activity;

    public PresetDelayedTask(PresetSettingActivity presetSettingActivity) {
        super(9);
        this.activity = presetSettingActivity;
    }

    @Override
    public final void onSecondButtonClick() {
        // Download confirmed: operate "600", whose success reloads the settings.
        this.activity.handler.postDelayed(() -> {
            // Each confirm builds a new request and replaces any earlier pendingOperateReq.
            activity.pendingOperateReq = new ReqPresetSettingOperateBean();
            activity.pendingOperateReq.operate = "600";
            activity.sendOperate(activity.pendingOperateReq);
        }, 10L);
    }
}
