/*
 * On each amount change in the merchant setup field, asks the activity to recompute whether
 * confirm is enabled; neither the edit text nor its value is read here.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * 商户初始化设置 — 金额输入监听。
 * 文本变化时刷新确认按钮状态。
 */
public final class MerchantInitAmountListener extends ThousandsInputAdapter {

    private final MerchantInitActivity activity;

    public MerchantInitAmountListener(MerchantInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String text) {
        activity.updateConfirmEnabled();
    }
}
