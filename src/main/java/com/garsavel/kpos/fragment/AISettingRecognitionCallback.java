package com.garsavel.kpos.fragment;

import com.garsavel.kpos.bean.AiDeviceConfigInfoBean;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;

import app.ai.callback.AiBindingListener;

/**
 * Asks the device whether it is bound: a bound device reports its details, an unbound one an error.
 */
public final class AISettingRecognitionCallback implements AiBindingListener {
    public final AISettingFragment fragment;
    public final AiDeviceConfigInfoBean deviceConfig;

    public AISettingRecognitionCallback(AISettingFragment fragment, AiDeviceConfigInfoBean deviceConfig) {
        this.fragment = fragment;
        this.deviceConfig = deviceConfig;
    }

    @Override
    public void onSuccess(BaseAiResp resp, AiRecognitionInfo data) {
        deviceConfig.hasBind = true;
        if (data != null && data.details != null) {
            fragment.deviceInfoAdapter.updateData(data.details);
        }
        fragment.refreshViews();
    }

    @Override
    public void onError(BaseAiResp errorInfo) {
        deviceConfig.hasBind = false;
        fragment.refreshViews();
    }
}
