/*
 * Forwards debounced clicks on the cancel button to the coupon-choose activity's onClick, which
 * then picks its branch by view id.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class TkTvCancelClickListener extends DebouncingOnClickListener {
    public final VipRechargeCouponChooseActivity activity;

    public TkTvCancelClickListener(VipRechargeCouponChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
