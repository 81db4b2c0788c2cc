package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Passes clicks on the adjust-points view unchanged to the activity's onViewClicked.
 */
public final class AdjustPointsClickListener extends b_2 {
    public final UpdateOrderDiscountActivity activity;

    public AdjustPointsClickListener(UpdateOrderDiscountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        this.activity.onViewClicked(view);
    }
}
