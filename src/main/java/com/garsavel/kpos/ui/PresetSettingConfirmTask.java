package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;

import callback.NotifyCallback;

/**
 * Answer of the notice shown when switching the second-level tabs needs confirming: OK applies
 * the switch (operate "106" with the switch state), Cancel puts the switch back without a request.
 */
public final class PresetSettingConfirmTask extends NotifyCallback {
    public final PresetSettingActivity activity;
    public final String value;

    public PresetSettingConfirmTask(PresetSettingActivity activity, String value) {
        super(9);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onSecondButtonClick() {
        activity.pendingOperateReq = new ReqPresetSettingOperateBean();
        activity.pendingOperateReq.operate = "106";
        activity.pendingOperateReq.value = value;
        activity.sendOperate(activity.pendingOperateReq);
    }

    @Override
    public void onFirstButtonClick() {
        activity.sbPresetShowSecond.toggle(!"1".equals(value), false);
    }
}
