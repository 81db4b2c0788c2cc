package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards cancel clicks to onViewClicked, which sets RESULT_CANCELED and finishes.
 */
public final class RefundChangeActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
    public final RefundChangeActivity activity;

    public RefundChangeActivity_ViewBinding$CancelClickListener(RefundChangeActivity refundChangeActivity) {
        this.activity = refundChangeActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
