/*
 * Declares exchange-order requests returning RxJava 1 Observables. The detail lookup takes its
 * request body as a string, while reprinting sends a typed bean and emits PayBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.OrderQueryExchangeDetailBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqReprintExchangeOrderBean;

import app.base.BaseModel;

import rx.Observable;

public interface OrderExchangeDetailContract$Model extends BaseModel {

    Observable<OrderQueryExchangeDetailBean> getExchangeOrderDetail(String body);

    Observable<PayBean> reprintExchangeOrder(ReqReprintExchangeOrderBean body);
}
