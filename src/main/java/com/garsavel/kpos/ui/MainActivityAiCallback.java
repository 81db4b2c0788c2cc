/*
 * Reacts to AI recognition outcomes for the main screen. Errors clear AppConfig.lastOrderNo and
 * show a tip popup for three specific codes. Warnings set lastOrderNo from the config's current
 * value, may cache branch_no on the recognizer, and queue a local image download. Retries do
 * nothing.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.BaseAiResp;

import api.AppConfig;
import app.ai.callback.AiOperationListener;
import app.ai2.MitatorAiRecognizer;
import ai.recognition.AiRecognitionManager;

/**
 * AI 识别操作回调。
 */
public final class MainActivityAiCallback implements AiOperationListener {

    private final MainActivity activity;
    /**
     * Supplies the current and branch_no values read on warnings.
     */
    private final AiCallConfigBean.DataDTO config;

    public MainActivityAiCallback(MainActivity activity, AiCallConfigBean.DataDTO config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onRetry(BaseAiResp baseRespBean) {
    }

    @Override
    public void onError(BaseAiResp baseRespBean) {
        AppConfig.lastOrderNo = "";
        // Any other error code only clears lastOrderNo, with no popup.
        if (baseRespBean.code == -1002 || baseRespBean.code == -1004 || baseRespBean.code == -2002) {
            activity.showTipPopup(0, baseRespBean.message, false);
        }
    }

    @Override
    public void onWarning(BaseAiResp baseRespBean) {
        AppConfig.lastOrderNo = config.current;
        // The cache is set when current is "5" or the code is -2002; the image download below is
        // queued either way.
        if (TextUtils.equals(AppConfig.lastOrderNo, "5") || baseRespBean.code == -2002) {
            MitatorAiRecognizer.cachedText = config.branch_no;
        }

        AiRecognitionManager.getInstance().queueLocalImgDownload();
    }
}
