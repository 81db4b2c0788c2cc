package com.garsavel.kpos.ui;

import android.view.View;

public final class GiftCertificateKeyboardListener extends android.support.v4.media.a_2 {

    public final GiftCertificatePayActivity activity;

    public GiftCertificateKeyboardListener(GiftCertificatePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // The keyboard area is visible only while hkvKeyboard is showing.
        activity.viewKeyBoard.setVisibility(activity.hkvKeyboard.isShowing() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void b() {
        activity.confirmGiftPay();
    }
}
