/*
 * On confirmation, replaces the activity's pendingOperateReq with a fresh request that has only
 * operate set to "503", then sends it; cancelling leaves everything unchanged.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;

import app.text.StatusCallback;

/**
 * 预设设置页选择确认回调。
 */
public final class PresetSettingWheelPicker implements StatusCallback {

    private final PresetSettingActivity activity;

    public PresetSettingWheelPicker(PresetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.pendingOperateReq = new ReqPresetSettingOperateBean();
        activity.pendingOperateReq.operate = "503";
        activity.sendOperate(activity.pendingOperateReq);
    }

    @Override
    public void onCancel() {
    }
}
