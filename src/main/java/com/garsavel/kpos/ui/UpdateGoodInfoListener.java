/*
 * Keypad callbacks for editing goods info: backspace submits the activity's input, and focus on
 * any field refreshes the input view's state.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.widget.EditText;

import com.garsavel.kpos.bean.UpdateGoodInfoBean;

public final class UpdateGoodInfoListener extends KeypadAdapter {
    public final UpdateGoodInfoActivity outer;

    public UpdateGoodInfoListener(UpdateGoodInfoActivity updateGoodInfoActivity) {
        this.outer = updateGoodInfoActivity;
    }

    @Override
    public final void onBackspace() {
        UpdateGoodInfoBean currentBean = this.outer.currentBean;
        this.outer.submitInput();
    }

    @Override
    public final void onEditFocus(EditText editText) {
        this.outer.ibvInput.refreshState();
    }
}
