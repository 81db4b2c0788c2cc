/*
 * Notify callback whose second button builds a coupon request with operate code "500" and passes
 * it to the coupon select activity's presenter to query coupons.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqSingleItemCouponBean;

public final class CouponSyncAction extends callback.NotifyCallback {
    public CouponSyncAction(CouponSelectActivity activity01) {
        super(9);
        activity = activity01;
    }

    public final CouponSelectActivity activity;

    @Override
    public final void onSecondButtonClick() {
        ReqSingleItemCouponBean req = new ReqSingleItemCouponBean();
        req.operate = "500";
        activity.presenter.queryCoupon(req);
    }
}
