/*
 * Bound to the rktv_recommend_plan view; clicks let through by the debouncing base are forwarded,
 * with the view, to the activity's onViewClicked.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RecommendPlanClickListener extends DebouncingOnClickListener {

    public final VipSelectActivity activity;

    public RecommendPlanClickListener(VipSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }

}
