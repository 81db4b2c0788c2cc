package com.garsavel.kpos.fragment;

import android.widget.EditText;

import com.garsavel.kpos.R;
import app.text.KeypadAdapter;

/**
 * Keyboard callback for {@link WifiDeviceFragment}: moves focus from the IP field to
 * the port field, highlights the focused field and keeps the keyboard icons in step
 * with the keyboard's visibility.
 */
public final class WifiFieldCallback extends KeypadAdapter {
    public final WifiDeviceFragment fragment;

    public WifiFieldCallback(WifiDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackspace() {
        // Acts as "next": from IP it moves to the port field, and from port it clicks the port
        // keyboard icon. With neither field focused, nothing happens.
        if (this.fragment.etIp.hasFocus()) {
            this.fragment.etPort.requestFocus();
        } else if (this.fragment.etPort.hasFocus()) {
            this.fragment.ivPortKeyboard.performClick();
        }
    }

    @Override
    public final void onEditFocus(EditText editText) {
        // Both fields are reset to the idle border before the given one is highlighted, so at most
        // one field looks active.
        this.fragment.etIp.setBackgroundResource(R.drawable.stroke_r4_border_line2_20);
        this.fragment.etPort.setBackgroundResource(R.drawable.stroke_r4_border_line2_20);
        editText.setBackgroundResource(R.drawable.stroke_r4_main_standard);
        // The cursor goes after the last character.
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public final void clearInput() {
        // Both icons show the same selected state, taken from the shared keyboard.
        this.fragment.ivIpKeyboard.setSelected(this.fragment.hkvKeyboard.isKeyboardShowing());
        this.fragment.ivPortKeyboard.setSelected(this.fragment.hkvKeyboard.isKeyboardShowing());
    }
}
