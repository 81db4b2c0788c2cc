/*
 * Declares order queries returning RxJava 1 Observables. The order list takes no arguments, and
 * the detail and restore lookups both take an order id string.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.OrderBean;
import com.garsavel.kpos.bean.OrderDetailBean;
import com.garsavel.kpos.bean.OrderRestoreBean;

import app.base.BaseModel;

import rx.Observable;

public interface OrderContract$Model extends BaseModel {
    Observable<OrderBean> getOrderList();

    Observable<OrderDetailBean> getOrderDetail(String orderId);

    Observable<OrderRestoreBean> getOrderRestore(String orderId);
}
