/*
 * Declares one model operation that saves an order remark from a request bean and emits the
 * resulting remark bean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;

import app.base.BaseModel;

import rx.Observable;

public interface OrderRemarkContract$Model extends BaseModel{
  Observable<OrderRemarkBean> saveOrderRemark(ReqOrderRemarkBean reqOrderRemarkBean);
}
