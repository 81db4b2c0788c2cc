/*
 * Keypad listener whose backspace callback submits the VIP card verification on the activity.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class VipCardVerifyCallback extends KeypadAdapter {
    public final VipCardVerifyActivity activity;

    @Override
    public final void onBackspace() {
        activity.submitVerify();
    }

    public VipCardVerifyCallback(VipCardVerifyActivity activity) {
        this.activity = activity;
    }
}
