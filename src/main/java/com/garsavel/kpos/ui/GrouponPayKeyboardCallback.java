/*
 * Restyles GrouponPayActivity's hkvKeyboard whenever the keypad reports a mode, and sends the
 * backspace event to the activity's onConfirm.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

import com.garsavel.kpos.R;

import skin.support.content.res.SkinCompatResources;

public final class GrouponPayKeyboardCallback extends KeypadAdapter {
    public final GrouponPayActivity activity;

    public GrouponPayKeyboardCallback(GrouponPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyPress(int mode) {
        final GrouponPayActivity a = activity;
        final int left = (int) a.getResources().getDimension(R.dimen.R245);
        final int vertical = (int) a.getResources().getDimension(R.dimen.R20);
        final int horizontal = vertical;
        // Mode 2 clears the background and indents the left edge by dimension R245. Any other mode
        // paints the skin's bg_module color and uses R20 on all four sides. Both dimensions are
        // truncated to int pixels.
        if (mode == 2) {
            a.hkvKeyboard.setBackground(null);
            a.hkvKeyboard.setPadding(left, vertical, horizontal, vertical);
        } else {
            a.hkvKeyboard.setBackgroundColor(SkinCompatResources.getColor(a.activity, R.color.bg_module));
            a.hkvKeyboard.setPadding(horizontal, vertical, horizontal, vertical);
        }
    }

    @Override
    public final void onBackspace() {
        // The backspace callback triggers confirmation rather than editing any text.
        activity.onConfirm();
    }
}
