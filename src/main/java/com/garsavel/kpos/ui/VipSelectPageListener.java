/*
 * Pager listener for the VIP coupon list. It keeps its own couponPage counter, moving it by one in
 * each direction, and ignores the number the pager reports. It then shows that page and sets the
 * pager's current page so the two stay in step.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class VipSelectPageListener implements PageView.PageChangeListener {
    public final VipSelectActivity activity;

    @Override
    public final void onPrePage(int currentPageNumber) {
        VipSelectActivity vipSelectActivity = activity;
        vipSelectActivity.couponPage--;
        vipSelectActivity.showCouponPage(vipSelectActivity.couponPage);
        vipSelectActivity.rvVipCouponSelect.setCurrentPageOnly(vipSelectActivity.couponPage);
    }

    @Override
    public final void onNextPage(int currentPageNumber) {
        VipSelectActivity vipSelectActivity = activity;
        vipSelectActivity.couponPage++;
        vipSelectActivity.showCouponPage(vipSelectActivity.couponPage);
        vipSelectActivity.rvVipCouponSelect.setCurrentPageOnly(vipSelectActivity.couponPage);
    }

    public VipSelectPageListener(VipSelectActivity activity) {
        this.activity = activity;
    }
}
