/*
 * On each change to the VIP password input, clears the error message. It then passes the new text
 * to the activity's password dialog callback when one is set.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;

import com.garsavel.kpos.self.callback.VipPasswordCallBack;
import com.garsavel.kpos.view.ThousandsEditText;

public final class PasswordInputListener extends ThousandsInputAdapter {
    public final VipPasswordActivity activity;

    public PasswordInputListener(VipPasswordActivity vipPasswordActivity) {
        this.activity = vipPasswordActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String input) {
        VipPasswordActivity vipPasswordActivity = this.activity;
        vipPasswordActivity.tvErrorMsg.setText("");
        VipPasswordCallBack vipPasswordCallBack = vipPasswordActivity.passwordDialog;
        // If passwordDialog is null, only the error text is cleared and the input goes nowhere
        // else.
        if (vipPasswordCallBack != null) {
            vipPasswordCallBack.passwordChange(input);
        }
    }
}
