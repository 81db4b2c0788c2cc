/*
 * Consumes a set of key codes on a view, chosen by the type given at construction. It returns true
 * for keys in that set and false for all others.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final int type;

    public EnterKeyListener(int type) {
        this.type = type;
    }

    // Key codes: 66/160 Enter and numpad Enter, 19-22 D-pad, 131 F1
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Type 0 also consumes up and down. Types 1 to 3 consume only the two Enter keys. Any
        // other type adds all four D-pad directions and F1. The key action is not checked, so a
        // matching key is consumed on both press and release.
        switch (this.type) {
            case 0:
                return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP;
            case 1:
                return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
            case 2:
                return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
            case 3:
                return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
            default:
                return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_F1 || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
        }
    }
}
