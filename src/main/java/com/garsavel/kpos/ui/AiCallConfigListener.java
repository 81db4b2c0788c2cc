/*
 * Reacts to the outcome of an AI operation on the shop cart, using a config entry captured at
 * construction. Errors clear the shared AppConfig.lastOrderNo and show a tip only for three listed
 * codes. Warnings copy the config's current value into lastOrderNo, may cache the branch number in
 * MitatorAiRecognizer, and queue a local image download. Retries do nothing.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.BaseAiResp;

import ai.recognition.AiRecognitionManager;
import api.AppConfig;
import app.ai.callback.AiOperationListener;
import app.ai2.MitatorAiRecognizer;

public final class AiCallConfigListener implements AiOperationListener {
    public final ShopCartActivity activity;
    public final AiCallConfigBean.DataDTO config;

    public AiCallConfigListener(ShopCartActivity shopCartActivity, AiCallConfigBean.DataDTO dataDTO) {
        this.activity = shopCartActivity;
        this.config = dataDTO;
    }

    @Override // app.ai.callback.AiOperationListener
    public final void onError(BaseAiResp baseAiResp) {
        // The value is cleared for every error, including codes that show no popup.
        AppConfig.lastOrderNo = "";
        int code = baseAiResp.code;
        if (code == -1002 || code == -1004 || code == -2002) {
            this.activity.showTipPopup(0, baseAiResp.message, false);
        }
    }

    @Override // app.ai.callback.AiOperationListener
    public final void onWarning(BaseAiResp baseAiResp) {
        AppConfig.lastOrderNo = this.config.current;
        // This check runs after the assignment above, so it tests the config's current value
        // against "5".
        if (TextUtils.equals(AppConfig.lastOrderNo, "5")) {
            MitatorAiRecognizer.cachedText = this.config.branch_no;
        }
        AiRecognitionManager.getInstance().queueLocalImgDownload();
    }

    @Override // app.ai.callback.AiOperationListener
    public final void onRetry(BaseAiResp baseAiResp) {
    }
}
