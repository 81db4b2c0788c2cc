/*
 * Keypad callbacks for the XDD info screen that keep the focused field in view and mirror keyboard
 * visibility in four icons. Focusing the secret-key or xdd field schedules a scroll to the bottom
 * 100 ms later, while any other field scrolls to the top at once. The focused field gets the
 * highlighted border and the rest the plain one. Backspace is turned into an Enter key-down event
 * dispatched to the activity.
 */
package com.garsavel.kpos.ui;

import android.os.Handler;
import app.text.KeypadAdapter;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ScrollView;

import com.garsavel.kpos.R;

public final class SetXddInfoListener extends KeypadAdapter {
    public final SetXddInfoActivity outer;

    public SetXddInfoListener(SetXddInfoActivity setXddInfoActivity) {
        this.outer = setXddInfoActivity;
    }

    /**
     * Same scroll as DelayedActionRunnable2 mode 4: the target y is the ScrollView's height, which
     * smoothScrollTo clamps to the bottom.
     */
    public static void scrollToBottom(SetXddInfoListener setXddInfoListener) {
        ScrollView scrollView = setXddInfoListener.outer.scrollView;
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }

    @Override
    public final void clearInput() {
        // Scrolls to the top unless the keyboard is showing and one of the two lower fields has
        // focus; in that case the scroll is left to a runnable posted 100 ms later.
        if (!this.outer.hkvKeyboard.isKeyboardShowing() || !this.outer.etXddSecretKey.hasFocus() && !this.outer.xddEt.hasFocus()) {
            this.outer.scrollView.smoothScrollTo(0, 0);
        } else {
            new Handler().postDelayed(new cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable(this, 21), 100);
        }
        // Each icon's selected state follows whether the keyboard is showing.
        this.outer.ivBrandCode.setSelected(this.outer.hkvKeyboard.isKeyboardShowing());
        this.outer.ivXddPassword.setSelected(this.outer.hkvKeyboard.isKeyboardShowing());
        this.outer.ivXddSecretKey.setSelected(this.outer.hkvKeyboard.isKeyboardShowing());
        this.outer.xddKeyIv.setSelected(this.outer.hkvKeyboard.isKeyboardShowing());
    }

    @Override
    public final void onBackspace() {
        this.outer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Override
    public final void onEditFocus(EditText editText) {
        this.outer.etBrandCode.setBackgroundResource(R.drawable.stroke_r4_border_line2_20);
        this.outer.etXddPassword.setBackgroundResource(R.drawable.stroke_r4_border_line2_20);
        this.outer.etXddSecretKey.setBackgroundResource(R.drawable.stroke_r4_border_line2_20);
        this.outer.xddEt.setBackgroundResource(R.drawable.stroke_r4_border_line2_20);
        // All four fields are reset before this one is set, so only the field passed in stays
        // highlighted when focus moves between fields.
        editText.setBackgroundResource(R.drawable.stroke_r4_main_standard);
        if (editText.getId() == R.id.et_xdd_secret_key || editText.getId() == R.id.xdd_et) {
            // Runs DelayedActionRunnable2 mode 4, which reaches the ScrollView through this
            // listener's activity field.
            new Handler().postDelayed(new DelayedActionRunnable2(this, 4), 100);
        } else {
            this.outer.scrollView.smoothScrollTo(0, 0);
        }
    }
}
