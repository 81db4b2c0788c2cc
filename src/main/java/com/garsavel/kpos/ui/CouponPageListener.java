/*
 * Forwards page changes from a PageView to CouponSelectActivity. Each callback stores the new page
 * in currentPage and then calls refreshPage, passing false when paging back and true when paging
 * forward.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class CouponPageListener implements PageView.PageChangeListener {
    public final CouponSelectActivity activity;

    public CouponPageListener(CouponSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int page) {
        CouponSelectActivity target = this.activity;
        target.currentPage = page;
        target.refreshPage(false);
    }

    @Override
    public final void onNextPage(int page) {
        CouponSelectActivity target = this.activity;
        target.currentPage = page;
        target.refreshPage(true);
    }
}
