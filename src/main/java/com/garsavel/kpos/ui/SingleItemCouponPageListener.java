/*
 * Reloads the single-item coupon list when the pager moves: both directions call loadPage with the
 * new page and 0.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class SingleItemCouponPageListener implements PageView.PageChangeListener {

    public SingleItemCouponPageListener(SingleItemCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int page) {
        activity.loadPage(page, 0);
    }

    @Override
    public final void onNextPage(int page) {
        activity.loadPage(page, 0);
    }

    public final SingleItemCouponActivity activity;
}
