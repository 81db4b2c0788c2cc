package com.garsavel.kpos.contract;

import app.kpos.view.CouponPrintCallback;

import app.base.BasePresenter;

/**
 * Abstract presenter that binds CouponPrintCallback as the view to the sale detail model.
 */
public abstract class OrderSaleDetailContract$Presenter extends BasePresenter<CouponPrintCallback, OrderSaleDetailContract$Model>{
}
