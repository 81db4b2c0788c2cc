package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;

public final class SingleItemCouponTextWatcher extends android.support.v4.media.a_2 {
    public final SingleItemCouponActivity activity;

    public SingleItemCouponTextWatcher(SingleItemCouponActivity singleItemCouponActivity) {
        super();
        this.activity = singleItemCouponActivity;
    }

    @Override
    public final void d(ThousandsEditText view, String value) {
        // Any edit hides the error tip. 4 is View.INVISIBLE, so the tip keeps its layout space.
        activity.tvErrorTip.setVisibility(4);
    }
}
