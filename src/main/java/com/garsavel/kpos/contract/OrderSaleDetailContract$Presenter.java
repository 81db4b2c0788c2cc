/*
 * Abstract presenter pairing CouponPrintCallback as its view with the sale detail model;
 * subclasses must implement the sale detail reprint.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.CouponPrintCallback;

import app.base.BasePresenter;
import com.garsavel.kpos.bean.ReqReprintBean;

public abstract class OrderSaleDetailContract$Presenter extends BasePresenter<CouponPrintCallback, OrderSaleDetailContract$Model>{
  public abstract void reprintSaleDetail(ReqReprintBean reqReprintBean);
}
