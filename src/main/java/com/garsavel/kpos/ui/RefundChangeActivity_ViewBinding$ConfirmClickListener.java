package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards confirm clicks to onViewClicked, which submits the entered amount.
 */
public final class RefundChangeActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
    public final RefundChangeActivity activity;

    public RefundChangeActivity_ViewBinding$ConfirmClickListener(RefundChangeActivity refundChangeActivity) {
        this.activity = refundChangeActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
