/*
 * Connects the on-screen keypad of AutoPayActivity to its input boxes. clearInput matches the
 * keyboard container's visibility to whether hkvKeyboard reports itself showing. onBackspace hands
 * off to checkAmountAndPay, and onEditFocus picks the keyboard layout for the focused field.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.InputBoxView;

import app.util.NumberUtils;
import app.text.KeypadAdapter;

public final class AutoPayKeyboardListener extends KeypadAdapter {

    public final AutoPayActivity activity;

    public AutoPayKeyboardListener(AutoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clearInput() {
        // keyBoardView may be null; in that case the visibility is left unchanged.
        if (activity.keyBoardView != null) {
            activity.keyBoardView.setVisibility(activity.hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackspace() {
        activity.checkAmountAndPay();
    }

    @Override
    public void onEditFocus(EditText editText) {
        for (InputBoxView box : activity.inputBoxes) {
            box.refreshState();
            // The choice depends only on the focused editText, not on the box being iterated. The
            // card-number field gets keyboard type 2 and any other field gets type 11, both on
            // panel 2.
            if (activity.ibvCardNum != null && activity.ibvCardNum.getEditText() == editText) {
                activity.hkvKeyboard.setKeyboardType(2);
                activity.hkvKeyboard.switchPanel(2);

                String oldText = activity.paidInEditText.getText().toString().trim();
                // The error shows unless compareDecimal returns 1 or more for the trimmed paid-in
                // text against "0". The refund wording is used only when autoPayTag is exactly
                // "RefundPayActivity".
                if (NumberUtils.compareDecimal(oldText, "0") < 1) {
                    String errorTip = AppUtils.getStringRes(TextUtils.equals("RefundPayActivity", activity.autoPayTag) ? R.string.tip_refund_amount_greater_than0 : R.string.tip_actual_amount_greater_than0);
                    activity.showNumError(errorTip);
                }
            } else {
                activity.hkvKeyboard.setKeyboardType(11);
                activity.hkvKeyboard.switchPanel(2);
            }

        }
    }
}
