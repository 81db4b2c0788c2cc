/*
 * Offers the credit detail for an id in two forms: as a typed OrderCreditDetailBean Observable and
 * as a raw, untyped Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.OrderCreditDetailBean;

import app.base.BaseModel;

import rx.Observable;

public interface OrderCreditDetailContract$Model extends BaseModel {

    Observable<OrderCreditDetailBean> getOrderCreditDetail(String id);

    Observable getCreditDetailRaw(String id);
}
