/*
 * After authorization, builds a reprint request for the exchange order shown in
 * OrderQueryExchangeDetailActivity and sends it through the activity presenter's model. The
 * response goes to an OrderExchangeDetailCallback bound to that presenter.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqReprintExchangeOrderBean;
import com.garsavel.kpos.presenter.OrderExchangeDetailPresenter;

import rx.Subscription;
import app.callback2.OrderExchangeDetailCallback;
import auth.AuthorizeListener;

public final class OrderExchangeReprintAction extends AuthorizeListener {
 public final OrderQueryExchangeDetailActivity activity;

 public OrderExchangeReprintAction(OrderQueryExchangeDetailActivity activity) {
  this.activity = activity;
 }

 @Override public final void onAuthorized() {
   // 订单打印 -> 小票重打
   OrderQueryExchangeDetailActivity activity = this.activity;
   ReqReprintExchangeOrderBean data = new ReqReprintExchangeOrderBean();
   data.order_id = activity.orderId;
   // 是否打印小票
   data.reprint_normal_bill = activity.sbReprintManual.checked ? "1" : "0";
   // 请求重打方法
   OrderExchangeDetailPresenter presenter = activity.presenter;
   Subscription subscription = presenter.model.reprintExchangeOrder(data).subscribe(new OrderExchangeDetailCallback(presenter, presenter.context));
   // Adding the subscription to presenter.subscriptions keeps this request with the presenter's
   // other pending requests.
   presenter.subscriptions.add(subscription);
  }
}
