package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards save clicks to the same onViewClicked handler that reset uses.
 */
public final class SaveClickListener extends s3.b_2 {
    public final QuickMenuActivity activity;

    public SaveClickListener(QuickMenuActivity quickMenuActivity) {
        this.activity = quickMenuActivity;
    }

    @Override
    public final void a(View view) {
        this.activity.onViewClicked(view);
    }
}
