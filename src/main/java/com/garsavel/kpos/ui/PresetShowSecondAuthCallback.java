/*
 * Handles authorization for a change to the preset show-second switch. Cancel and failure both
 * invert the switch's checked state. Success builds an operate request with "106" and the stored
 * value, saves it as the activity's pending request, and sends it.
 */
package com.garsavel.kpos.ui;

import app.auth.AuthCallback;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.view.SwitchButton;

public final class PresetShowSecondAuthCallback extends AuthCallback {
    public final PresetSettingActivity activity;
    public final String value;

    public PresetShowSecondAuthCallback(PresetSettingActivity presetSettingActivity, String value) {
        super(9);
        this.activity = presetSettingActivity;
        this.value = value;
    }

    @Override // app.auth.AuthCallback
    public final void onAuthCancel() {
        SwitchButton switchButton = this.activity.sbPresetShowSecond;
        // XOR with true inverts the state: checked true becomes false, and false becomes true.
        switchButton.setChecked(true ^ switchButton.isChecked());
    }

    @Override // app.auth.AuthCallback
    public final void onAuthFail() {
        SwitchButton switchButton = this.activity.sbPresetShowSecond;
        switchButton.setChecked(true ^ switchButton.isChecked());
    }

    @Override // app.auth.AuthCallback
    public final void onAuthSuccess() {
        ReqPresetSettingOperateBean reqPresetSettingOperateBean = new ReqPresetSettingOperateBean();
        // The request is saved as pending before sendOperate runs, so the activity holds the
        // request it sent.
        this.activity.pendingOperateReq = reqPresetSettingOperateBean;
        reqPresetSettingOperateBean.operate = "106";
        reqPresetSettingOperateBean.value = this.value;
        this.activity.sendOperate(reqPresetSettingOperateBean);
    }
}
