/*
 * Recomputes the refund amount whenever the exchange quantity changes, as the selected goods price
 * times the quantity with a leading minus sign, and shows it with the currency symbol on the
 * confirm button.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.EditTextUtils;

import api.AppConfig;
import app.text.SimpleTextWatcher;
import app.util.NumberUtils;

/**
 * 换货换现监听 — 换货数量输入变更时更新退货金额和确认按钮文案。
 */
public final class ExchangeCashTextWatcher extends SimpleTextWatcher {
    private final ExchangeCashActivity activity;

    public ExchangeCashTextWatcher(ExchangeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        EditTextUtils.moveCursorToEnd(activity.etExchangeInQty);
        // The input passes through the timer's limitInput before the amount is read.
        activity.timeoutTimer.limitInput(activity.etExchangeInQty, s, false);

        // With no goods selected, only the cursor move and the input limit apply, and the amount
        // text and button keep their old content.
        if (activity.selectedGoods != null) {
            // The quantity is read back from the field, not from s; e.g. price 2.5 and quantity 3
            // give "-" followed by NumberUtils.multiply's result for 2.5 × 3.
            activity.refundAmountText = "-" + NumberUtils.multiply(activity.selectedGoods.price,
                    activity.etExchangeInQty.getText().toString());
            activity.tkTvConfirm.updateContent(
                    "Enter",
                    AppConfig.currencySymbol + activity.refundAmountText + "  " +
                            AppUtils.getStringRes(R.string.bt_confirm_conversion));
        }
    }
}
