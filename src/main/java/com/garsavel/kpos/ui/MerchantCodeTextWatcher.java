/*
 * Keeps the merchant-code field's text size and the confirm button in step with what is typed on
 * the merchant registration screen.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.util.TypedValue;

import com.garsavel.kpos.utils.ViewStyleUtils;
import app.text.SimpleTextWatcher;

/**
 * 注册商户页商户号输入框监听：设置字号，清空时按字号重新缩放，
 * 并刷新确认按钮可用状态。
 */
public final class MerchantCodeTextWatcher extends SimpleTextWatcher {
    public final MerchantInitActivity activity;

    public MerchantCodeTextWatcher(MerchantInitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence c, int start, int before, int count) {
        // The base pixel size is reapplied on every change. Only an empty field then gets the
        // scaled size from ViewStyleUtils.
        activity.etRegisterMerchantCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.merchantCodeTextSize);
        if (TextUtils.isEmpty(c)) {
            ViewStyleUtils.setScaledTextSize(activity.etRegisterMerchantCode, activity.merchantCodeTextSize);
        }
        // Runs on every change, including clearing the field, so the button state always follows
        // the current text.
        activity.updateConfirmEnabled();
    }
}
