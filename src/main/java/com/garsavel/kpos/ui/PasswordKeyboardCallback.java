package com.garsavel.kpos.ui;

/**
 * Forwards to the confirm view's own click handling.
 */
public final class PasswordKeyboardCallback extends android.support.v4.media.a_2 {
    public final InputPasswordActivity activity;

    @Override
    public void b() {
        activity.tkTvConfirm.performClick();
    }

    public PasswordKeyboardCallback(InputPasswordActivity activity) {
        super();
        this.activity = activity;
    }
}
