/*
 * Declares the return order model: querying a return order from two strings and updating a
 * returned good, with both calls emitting ReturnOrderBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.ReqReturnUpdateGoodBean;
import com.garsavel.kpos.bean.ReturnOrderBean;

import app.base.BaseModel;

import rx.Observable;

public interface ReturnContract$Model extends BaseModel{
  //queryOrder
  Observable<ReturnOrderBean> queryReturnOrder(String s, String s2);

  Observable<ReturnOrderBean> updateReturnGood(ReqReturnUpdateGoodBean reqReturnUpdateGoodBean);

}
