package com.garsavel.kpos.fragment;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiDeviceConfigInfoBean;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiSettingCallback;

/**
 * Trial of the selected recognition device: success starts the trial, failure is shown.
 */
public final class AISettingBindingCallback implements AiSettingCallback {
    public final AISettingFragment fragment;
    public final AiDeviceConfigInfoBean deviceConfig;

    public AISettingBindingCallback(AISettingFragment fragment, AiDeviceConfigInfoBean deviceConfig) {
        this.fragment = fragment;
        this.deviceConfig = deviceConfig;
    }

    @Override
    public void onSuccess(BaseAiResp baseAiResp) {
        fragment.setTrialState(true);
        fragment.refreshViews();
        fragment.showTip("试用开启成功", true);
    }

    @Override
    public void onError(BaseAiResp errorInfo) {
        fragment.setTrialState(false);
        fragment.showTipsDialog(AppUtils.getStringRes(R.string.label_tips), errorInfo.message);
    }
}
