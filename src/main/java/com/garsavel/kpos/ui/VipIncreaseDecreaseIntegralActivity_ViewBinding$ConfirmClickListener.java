package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the confirm button to the activity's onViewClicked.
 */
public final class VipIncreaseDecreaseIntegralActivity_ViewBinding$ConfirmClickListener extends DebouncingOnClickListener {
    public final VipIncreaseDecreaseIntegralActivity activity;

    public VipIncreaseDecreaseIntegralActivity_ViewBinding$ConfirmClickListener(VipIncreaseDecreaseIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
