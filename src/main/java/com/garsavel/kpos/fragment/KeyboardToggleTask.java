/*
 * Links OtherDeviceFragment's hover keyboard to keypad events: onBackspace shows the keyboard if
 * hidden and hides it if showing, and clearInput marks the IP, prefix and suffix keyboard icons as
 * selected exactly when the keyboard is showing.
 */
package com.garsavel.kpos.fragment;

import app.text.KeypadAdapter;

public final class KeyboardToggleTask extends KeypadAdapter {

    public final OtherDeviceFragment fragment;

    public KeyboardToggleTask(OtherDeviceFragment otherDeviceFragment) {
        this.fragment = otherDeviceFragment;
    }

    @Override
    public final void onBackspace() {
        OtherDeviceFragment f = this.fragment;
        // When the keyboard view is null the event is ignored.
        if (f.hkvKeyboard != null) {
            if (f.hkvKeyboard.isKeyboardShowing()) {
                f.hkvKeyboard.hide();
            } else {
                f.hkvKeyboard.show();
            }
        }
    }

    @Override
    public final void clearInput() {
        OtherDeviceFragment f = this.fragment;
        f.ivIpKeyboard.setSelected(f.hkvKeyboard.isKeyboardShowing());
        f.ivPrefixKeyboard.setSelected(f.hkvKeyboard.isKeyboardShowing());
        f.ivSuffixKeyboard.setSelected(f.hkvKeyboard.isKeyboardShowing());
    }
}
