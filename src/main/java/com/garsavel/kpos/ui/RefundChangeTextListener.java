/*
 * Reacts to amount edits in RefundChangeActivity by passing the new text to
 * operateHelper.applyInput for the ibvReturnThisTime box, then hiding that box's error label.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * 退款找零文本变更监听器
 *
 * 将新输入交给操作助手处理，并隐藏本次退款的错误提示。
 */
public final class RefundChangeTextListener extends ThousandsInputAdapter {

    public final RefundChangeActivity activity;

    public RefundChangeTextListener(RefundChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAmountChanged(ThousandsEditText editText, String newText) {
        // The box passed on is always ibvReturnThisTime's own, not the editText argument.
        activity.operateHelper.applyInput(activity.ibvReturnThisTime.getEditText(), newText, false);
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift.
        activity.tvReturnThisTimeError.setVisibility(View.INVISIBLE);
    }
}
