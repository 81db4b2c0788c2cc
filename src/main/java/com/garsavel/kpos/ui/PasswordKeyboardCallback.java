/*
 * Turns the keypad's onBackspace event into a click on tkTvConfirm, so that key submits the
 * password entry.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class PasswordKeyboardCallback extends KeypadAdapter {
    public final InputPasswordActivity activity;

    @Override
    public void onBackspace() {
        activity.tkTvConfirm.performClick();
    }

    public PasswordKeyboardCallback(InputPasswordActivity activity) {
        super();
        this.activity = activity;
    }
}
