/*
 * Resets the gift coupon screen's feedback whenever the amount field changes. Any error tip is
 * cleared, and both the loading spinner and the success icon are hidden, so results from an
 * earlier check are not left beside a new value.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class GiftCouponTextListener extends ThousandsInputAdapter {
    public final GiftCouponActivity activity;

    public GiftCouponTextListener(GiftCouponActivity giftCouponActivity) {
        this.activity = giftCouponActivity;
    }

    @Override
    public final void onAmountChanged(ThousandsEditText thousandsEditText, String text) {
        GiftCouponActivity activity = this.activity;
        if (!TextUtils.isEmpty(activity.tvErrorTip.getText())) {
            activity.tvErrorTip.setText("");
        }
        activity.pbLoading.setVisibility(View.GONE);
        activity.ivSuccess.setVisibility(View.GONE);
    }
}
