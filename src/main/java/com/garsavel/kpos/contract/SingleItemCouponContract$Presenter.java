/*
 * Presenter base type that pairs SingleCouponCallback with the single-item coupon Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.SingleCouponCallback;

import app.base.BasePresenter;

public abstract class SingleItemCouponContract$Presenter extends BasePresenter<SingleCouponCallback, SingleItemCouponContract$Model> {
}
