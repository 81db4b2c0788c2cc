package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a cancel click to onViewClicked, which ends in finishSafely.
 */
public final class VipUpdatePasswordActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
    public final VipUpdatePasswordActivity activity;

    public VipUpdatePasswordActivity_ViewBinding$CancelClickListener(VipUpdatePasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.onViewClicked(v);
    }
}
