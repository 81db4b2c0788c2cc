/*
 * Declares the round-off weight model: looking up an item PLU from a string, and querying a fresh
 * item amount from a request bean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.ItemPluBean;
import com.garsavel.kpos.bean.ReqItemFreshAmtBean;
import com.garsavel.kpos.bean.RespItemFreshAmtBean;

import app.base.BaseModel;

import rx.Observable;

public interface RoundOffWeightContract$Model extends BaseModel{
  Observable<ItemPluBean> queryItemPlu(String s);
  Observable<RespItemFreshAmtBean> queryItemFreshAmt(ReqItemFreshAmtBean reqItemFreshAmtBean);
}
