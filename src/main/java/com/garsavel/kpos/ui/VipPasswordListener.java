package com.garsavel.kpos.ui;

public final class VipPasswordListener extends android.support.v4.media.a_2 {
    public final VipPasswordActivity activity;

    @Override
    public void b() {
        // Forwards to the confirm view's own click handling.
        activity.tkTvConfirm.performClick();
    }

    public VipPasswordListener(VipPasswordActivity activity) {
        this.activity = activity;
    }
}
