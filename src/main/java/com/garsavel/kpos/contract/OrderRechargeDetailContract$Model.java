/*
 * Declares model lookups for a recharge order: its detail by order id, and its payment by order id
 * plus pay number, both through Observables.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.OrderQueryRechargeDetailBean;
import com.garsavel.kpos.bean.PayBean;

import app.base.BaseModel;

import rx.Observable;

public interface OrderRechargeDetailContract$Model extends BaseModel{
  Observable<OrderQueryRechargeDetailBean> queryRechargeDetail(String orderId);

  Observable<PayBean> queryRechargePay(String orderId, String payNo);
}
