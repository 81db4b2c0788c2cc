/*
 * Declares one model call that syncs orders for a given POS machine id.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.OrderSyncBean;

import app.base.BaseModel;

import rx.Observable;

public interface OrderSyncContract$Model extends BaseModel{
  Observable<OrderSyncBean> syncOrder(String posMachineId);
}
