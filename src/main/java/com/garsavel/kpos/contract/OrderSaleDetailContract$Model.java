/*
 * Declares the model behind a sale order's detail screen: loading the detail by id, reprinting the
 * bill, fetching coupon print data and returning the order. Each result arrives through an RxJava
 * Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.CouponPrintBean;
import com.garsavel.kpos.bean.OrderQuerySaleDetailBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.bean.ReturnOrderBean;

import app.base.BaseModel;

import rx.Observable;

public interface OrderSaleDetailContract$Model extends BaseModel{
  Observable<OrderQuerySaleDetailBean> querySaleDetail(String id);

  Observable<ReprintBean> reprintSaleOrder(ReqReprintBean reqReprintBean);

  Observable<CouponPrintBean> queryCouponPrint();

  Observable<ReturnOrderBean> returnSaleOrder(String s, String s2);
}
