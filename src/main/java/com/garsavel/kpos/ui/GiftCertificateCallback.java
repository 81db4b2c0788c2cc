/*
 * Keypad listener that maps the keypad's backspace callback to the gift certificate activity's
 * confirm action.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

public final class GiftCertificateCallback extends KeypadAdapter {
    public final GiftCertificateActivity activity;

    @Override
    public final void onBackspace() {
        activity.onConfirm();
    }

    public GiftCertificateCallback(GiftCertificateActivity activity01) {
        activity = activity01;
    }
}
