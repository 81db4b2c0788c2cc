package com.garsavel.kpos.ui;

public final class VipCardVerifyCallback extends android.support.v4.media.a_2 {
    public final VipCardVerifyActivity activity;

    @Override
    public final void b() {
        int defaultIndex = VipCardVerifyActivity.DEFAULT_INDEX;
        // Passes straight to submitVerify without checks of its own.
        activity.submitVerify();
    }

    public VipCardVerifyCallback(VipCardVerifyActivity activity01) {
        activity = activity01;
    }
}
