package com.garsavel.kpos.ui;

import android.view.View;

import s3.b_2;

/**
 * Forwards a click on the recommend plan view to the activity's onViewClicked handler.
 */
public final class RecommendPlanClickListener extends b_2 {

    public final VipSelectActivity activity;

    public RecommendPlanClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onViewClicked(view);
    }

}
