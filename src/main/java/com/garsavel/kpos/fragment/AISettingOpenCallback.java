package com.garsavel.kpos.fragment;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiOpenListener;

/**
 * Opening the recognition vendor's own setting page: a non-zero code or any message is shown.
 */
public final class AISettingOpenCallback implements AiOpenListener {
    public final AISettingFragment fragment;

    public AISettingOpenCallback(AISettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(BaseAiResp baseAiResp) {
        if (baseAiResp.code != 0 || !android.text.TextUtils.isEmpty(baseAiResp.message)) {
            fragment.showTipsDialog(AppUtils.getStringRes(R.string.label_tips), baseAiResp.message);
        }
    }
}
