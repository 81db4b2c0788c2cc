/*
 * On each amount change, moves the cursor of handselAmtEdit to its end, then passes the new amount
 * and that field to the static onAmountTextChanged, which does the update.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.utils.EditTextUtils;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * 会员充值金额输入监听 — 数字键盘输入后更新充值金额。
 */
public final class VipChargeAmountListener extends ThousandsInputAdapter {

    private final VipChargeActivity activity;

    public VipChargeAmountListener(VipChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String amount) {
        EditTextUtils.moveCursorToEnd(activity.handselAmtEdit);
        VipChargeActivity.onAmountTextChanged(activity, amount, activity.handselAmtEdit);
    }
}
