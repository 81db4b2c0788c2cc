/*
 * Turns the keypad's onBackspace event into a click on tkTvConfirm, so that key confirms the
 * member password.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class VipPasswordListener extends KeypadAdapter {
    public final VipPasswordActivity activity;

    @Override
    public void onBackspace() {
        activity.tkTvConfirm.performClick();
    }

    public VipPasswordListener(VipPasswordActivity activity) {
        this.activity = activity;
    }
}
