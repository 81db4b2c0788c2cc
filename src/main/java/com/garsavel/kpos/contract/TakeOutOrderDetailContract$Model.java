/*
 * Single call that loads the detail of a take-out order by its id.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface TakeOutOrderDetailContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.TakeOutOrderDetailBean> getTakeOutOrderDetail(String orderId);
}
