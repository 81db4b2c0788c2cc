package com.garsavel.kpos.ui;

public final class GiftCertificateCallback extends android.support.v4.media.a_2 {
    public final GiftCertificateActivity activity;

    @Override
    public final void b() {
        int defaultValue = GiftCertificateActivity.DEFAULT_VALUE;
        // Passes straight to the activity's confirm handler.
        activity.onConfirm();
    }

    public GiftCertificateCallback(GiftCertificateActivity activity01) {
        activity = activity01;
    }
}
