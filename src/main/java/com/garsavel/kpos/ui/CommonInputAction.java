package com.garsavel.kpos.ui;

public final class CommonInputAction extends android.support.v4.media.a_2 {
    public final CommonInputContentActivity activity;

    public CommonInputAction(CommonInputContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirming goes to confirmInput; leaving goes to finishSafely.
     */
    @Override
    public final void b() {
        activity.confirmInput();
    }

    @Override
    public final void f() {
        activity.finishSafely();
    }
}
