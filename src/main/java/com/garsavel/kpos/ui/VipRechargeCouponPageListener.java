/*
 * Page listener for the VIP recharge coupon chooser that keeps its page counter on the activity.
 * Each turn steps currentPage by one, shows that page of coupons and then syncs
 * rvVipCouponSelect's current page.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class VipRechargeCouponPageListener implements PageView.PageChangeListener {

    public final VipRechargeCouponChooseActivity vipRechargeCouponChooseActivity;

    public VipRechargeCouponPageListener(VipRechargeCouponChooseActivity vipRechargeCouponChooseActivity) {
        this.vipRechargeCouponChooseActivity = vipRechargeCouponChooseActivity;
    }

    @Override
    public void onPrePage(int page) {
        // The page argument is not used; the activity's currentPage drives what is shown.
        vipRechargeCouponChooseActivity.currentPage--;
        vipRechargeCouponChooseActivity.showCouponPage(vipRechargeCouponChooseActivity.currentPage);
        // Called after showCouponPage, so the view receives the already-updated counter.
        vipRechargeCouponChooseActivity.rvVipCouponSelect.setCurrentPageOnly(vipRechargeCouponChooseActivity.currentPage);
    }

    @Override
    public void onNextPage(int page) {
        vipRechargeCouponChooseActivity.currentPage++;
        vipRechargeCouponChooseActivity.showCouponPage(vipRechargeCouponChooseActivity.currentPage);
        vipRechargeCouponChooseActivity.rvVipCouponSelect.setCurrentPageOnly(vipRechargeCouponChooseActivity.currentPage);
    }
}
