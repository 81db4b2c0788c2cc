/*
 * Consumes chosen hardware keys on a view, so the view's own key handling does not see them. The
 * set of keys depends on the keyMode fixed at construction.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener2 implements View.OnKeyListener {
    public final int keyMode;

    public EnterKeyListener2(int keyMode) {
        this.keyMode = keyMode;
    }

    // Consumes the enter keys; mode 1 also consumes the arrow and numpad +/- keys
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (keyMode) {
            // Returning true reports the key as handled. Mode 0, mode 2 and any unlisted value
            // behave the same and catch only the main and numpad enter keys. The key action is not
            // checked, so both the down and the up events of a matched key are consumed.
            case 0: {
                return KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_NUMPAD_ENTER == keyCode;
            }
            case 1: {
                if (KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_NUMPAD_ENTER == keyCode || KeyEvent.KEYCODE_DPAD_LEFT == keyCode || KeyEvent.KEYCODE_DPAD_RIGHT == keyCode || KeyEvent.KEYCODE_DPAD_UP == keyCode || KeyEvent.KEYCODE_DPAD_DOWN == keyCode || KeyEvent.KEYCODE_NUMPAD_ADD == keyCode) {
                    return true;
                }
                // This line runs only when none of the keys above matched, so numpad minus is the
                // last key mode 1 consumes. Any other key returns false and passes through.
                return KeyEvent.KEYCODE_NUMPAD_SUBTRACT == keyCode;
            }
            case 2: {
                return KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_NUMPAD_ENTER == keyCode;
            }
            default:
                return KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_NUMPAD_ENTER == keyCode;
        }
    }
}
