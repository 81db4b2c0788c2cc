package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards reset clicks to the activity's shared onViewClicked handler.
 */
public final class ResetClickListener extends s3.b_2 {
    public final QuickMenuActivity activity;

    public ResetClickListener(QuickMenuActivity quickMenuActivity) {
        this.activity = quickMenuActivity;
    }

    @Override
    public final void a(View view) {
        this.activity.onViewClicked(view);
    }
}
