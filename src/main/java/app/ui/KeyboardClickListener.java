/*
 * Handles clicks on a HoverKeyboardView key. Type 0 switches the keyboard to panel 3, and any
 * other type sends a backspace to the keyboard's listener.
 */
package app.ui;

import android.view.View;

import app.text.KeypadCallback;

import com.garsavel.kpos.view.HoverKeyboardView;

public final class KeyboardClickListener implements View.OnClickListener {

    public final int type;
    public final HoverKeyboardView keyboardView;

    public KeyboardClickListener(HoverKeyboardView keyboardView, int type) {
        this.type = type;
        this.keyboardView = keyboardView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                keyboardView.switchPanel(3);
                return;
            }
            default: {
                // With no listener set, the click is dropped.
                KeypadCallback callback = keyboardView.keyboardListener;
                if (callback != null) {
                    callback.onBackspace();
                    return;
                }
            }
        }
    }
}
