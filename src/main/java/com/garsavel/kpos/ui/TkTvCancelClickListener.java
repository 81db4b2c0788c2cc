package com.garsavel.kpos.ui;

import android.view.View;

/**
 * Forwards cancel clicks to the activity's onClick, which branches on view id.
 */
public final class TkTvCancelClickListener extends s3.b_2 {
    public final VipRechargeCouponChooseActivity activity;

    public TkTvCancelClickListener(VipRechargeCouponChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onClick(view);
    }
}
