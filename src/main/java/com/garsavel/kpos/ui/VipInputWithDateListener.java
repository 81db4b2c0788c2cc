/*
 * Keypad callbacks for the VIP input screen with a date. Keyboard changes show or hide
 * viewKeyBoard to match, backspace acts as a click on the confirm view, and focusing any field
 * refreshes the input view.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.view.View;
import android.widget.EditText;

public final class VipInputWithDateListener extends KeypadAdapter {
    public final VipInputWithDateActivity outer;

    public VipInputWithDateListener(VipInputWithDateActivity vipInputWithDateActivity) {
        this.outer = vipInputWithDateActivity;
    }

    @Override
    public final void clearInput() {
        this.outer.viewKeyBoard.setVisibility(this.outer.hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onBackspace() {
        this.outer.tkTvConfirm.performClick();
    }

    @Override
    public final void onEditFocus(EditText editText) {
        this.outer.ibvVipInput.refreshState();
    }
}
