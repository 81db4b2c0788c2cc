/*
 * Keypad callbacks for GiftCertificatePayActivity. clearInput shows viewKeyBoard only while
 * hkvKeyboard reports the keyboard showing and sets it to GONE otherwise. onBackspace triggers
 * confirmGiftPay.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import app.text.KeypadAdapter;

public final class GiftCertificateKeyboardListener extends KeypadAdapter {

    public final GiftCertificatePayActivity activity;

    public GiftCertificateKeyboardListener(GiftCertificatePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clearInput() {
        activity.viewKeyBoard.setVisibility(activity.hkvKeyboard.isKeyboardShowing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackspace() {
        activity.confirmGiftPay();
    }
}
