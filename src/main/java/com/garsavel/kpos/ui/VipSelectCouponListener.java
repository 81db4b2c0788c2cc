/*
 * Listener for the VIP select screen's coupon list. Page events step couponPage and show that
 * page, and focus events mark a single coupon as focused before the adapter is refreshed.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.view.SelectRecycleView;

import java.util.List;

public final class VipSelectCouponListener implements SelectRecycleView.OperateListener {
    public final VipSelectActivity vipSelectActivity;

    public VipSelectCouponListener(VipSelectActivity vipSelectActivity) {
        this.vipSelectActivity = vipSelectActivity;
    }

    @Override
    public void onPrevPage() {
        // The prefix decrement changes couponPage before showCouponPage reads it, so page 2 shows
        // page 1 and the indicator is set to 1.
        vipSelectActivity.showCouponPage(--vipSelectActivity.couponPage);
        vipSelectActivity.pageViewSelect.setCurrentPage(vipSelectActivity.couponPage);
    }

    @Override
    public void onNextPage() {
        vipSelectActivity.showCouponPage(++vipSelectActivity.couponPage);
        vipSelectActivity.pageViewSelect.setCurrentPage(vipSelectActivity.couponPage);
    }

    @Override
    public void onFocusChanged(int selectPosition) {
        // Focus changes are ignored while couponLoading is set.
        if (vipSelectActivity.couponLoading) {
            return;
        }
        // Every coupon loses focus before the chosen one gains it, so at most one is focused.
        // selectPosition must be within the list, or get throws IndexOutOfBoundsException.
        List<VipPayBean.VipPayCoupons> couponsList = vipSelectActivity.couponAdapter.getData();
        for (VipPayBean.VipPayCoupons currentCoupons : couponsList) {
            currentCoupons.isFocus = false;
        }
        couponsList.get(selectPosition).isFocus = true;

        // The same list is passed back to setData so the adapter redraws with the new focus flags.
        vipSelectActivity.couponAdapter.setData(couponsList);
    }
}
