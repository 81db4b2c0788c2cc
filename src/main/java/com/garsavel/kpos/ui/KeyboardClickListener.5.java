package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards a click on the keyboard icon to the activity's shared onViewClicked handler.
 */
public final class KeyboardClickListener extends b_2 {

    public final VipSelectActivity activity;

    public KeyboardClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onViewClicked(view);
    }

}
