/*
 * Single call that loads the timeline nodes of a take-out order by id.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface TakeOutTimeLineContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.TakeOutOrderNodeBean> getTakeOutOrderNodes(String orderId);
}
