/*
 * Keypad callbacks for the POS code screen: clearInput copies whether hkvKeyboard is showing into
 * the keyboard icon's selected state, onBackspace submits the code, and focusing an edit field
 * refreshes the input view's state.
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

public final class ModifyPosCodeListener2 extends KeypadAdapter {
    public final ModifyPosCodeActivity activity;

    public ModifyPosCodeListener2(ModifyPosCodeActivity modifyPosCodeActivity) {
        this.activity = modifyPosCodeActivity;
    }

    @Override
    public final void clearInput() {
        this.activity.ivKeyboard.setSelected(this.activity.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public final void onBackspace() {
        this.activity.submitPosCode();
    }

    @Override
    public final void onEditFocus(EditText editText) {
        this.activity.ibvInput.refreshState();
    }
}
