/*
 * Handles focus and paging in the coupon chooser for VIP recharge. A focus change clears isFocus
 * on every coupon, sets it on the given position and gives the list back to the adapter. Paging
 * moves currentPage by one, shows that page and updates the page indicator.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.view.SelectRecycleView;

import java.util.Iterator;
import java.util.List;

public final class VipCouponPageListener implements SelectRecycleView.OperateListener {
    public final VipRechargeCouponChooseActivity activity;

    public VipCouponPageListener(VipRechargeCouponChooseActivity vipRechargeCouponChooseActivity) {
        this.activity = vipRechargeCouponChooseActivity;
    }

    @Override
    public final void onFocusChanged(int position) {
        VipRechargeCouponChooseActivity vipRechargeCouponChooseActivity = this.activity;
        // The clearing loop and the position lookup use the same list, so afterwards exactly one
        // coupon has focus; an out-of-range position throws after all the flags are already
        // cleared.
        List data = vipRechargeCouponChooseActivity.couponAdapter.getData();
        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            ((VipPayBean.VipPayCoupons) iterator.next()).isFocus = false;
        }
        ((VipPayBean.VipPayCoupons) data.get(position)).isFocus = true;
        vipRechargeCouponChooseActivity.couponAdapter.setData(data);
    }

    @Override
    public final void onNextPage() {
        VipRechargeCouponChooseActivity vipRechargeCouponChooseActivity = this.activity;
        // The pre-increment changes currentPage before either call, so showCouponPage and
        // setCurrentPage both get the new page; for example, 2 becomes 3.
        vipRechargeCouponChooseActivity.showCouponPage(++vipRechargeCouponChooseActivity.currentPage);
        vipRechargeCouponChooseActivity.pageViewSelect.setCurrentPage(vipRechargeCouponChooseActivity.currentPage);
    }

    @Override
    public final void onPrevPage() {
        VipRechargeCouponChooseActivity vipRechargeCouponChooseActivity = this.activity;
        vipRechargeCouponChooseActivity.showCouponPage(--vipRechargeCouponChooseActivity.currentPage);
        vipRechargeCouponChooseActivity.pageViewSelect.setCurrentPage(vipRechargeCouponChooseActivity.currentPage);
    }
}
