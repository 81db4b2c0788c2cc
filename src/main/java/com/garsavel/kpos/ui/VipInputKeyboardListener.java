/*
 * Connects the keypad callbacks to VipInputActivity: clearInput shows viewKeyBoard only while the
 * keyboard is showing, onBackspace clicks the confirm button, and onEditFocus refreshes the input
 * box state.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import app.text.KeypadAdapter;

public final class VipInputKeyboardListener extends KeypadAdapter {
    public final VipInputActivity activity;

    public VipInputKeyboardListener(VipInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clearInput() {
        this.activity.viewKeyBoard.setVisibility(this.activity.hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackspace() {
        this.activity.tkTvConfirm.performClick();
    }

    @Override
    public void onEditFocus(EditText editText) {
        this.activity.ibvVipInput.refreshState();
    }
}
