/*
 * Hides the single-item coupon error tip whenever the amount changes. INVISIBLE keeps the tip's
 * layout space.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class SingleItemCouponTextWatcher extends ThousandsInputAdapter {
    public final SingleItemCouponActivity activity;

    public SingleItemCouponTextWatcher(SingleItemCouponActivity singleItemCouponActivity) {
        super();
        this.activity = singleItemCouponActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText view, String value) {
        activity.tvErrorTip.setVisibility(View.INVISIBLE);
    }
}
