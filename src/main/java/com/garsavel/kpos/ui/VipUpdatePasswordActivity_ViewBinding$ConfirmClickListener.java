package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a confirm click to onViewClicked, which ends in submitPassword.
 */
public final class VipUpdatePasswordActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
    public final VipUpdatePasswordActivity activity;

    public VipUpdatePasswordActivity_ViewBinding$ConfirmClickListener(VipUpdatePasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.onViewClicked(v);
    }
}
