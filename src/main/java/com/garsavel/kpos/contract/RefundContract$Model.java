/*
 * Declares the refund model: querying prepay return data from one request bean and paying a refund
 * from another, both emitting typed results through Observables.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.RefundPayReqBean;
import com.garsavel.kpos.bean.ReqReturnPrepayBean;
import com.garsavel.kpos.bean.RespReturnPrepayBean;
import com.garsavel.kpos.bean.ReturnPayBean;

import app.base.BaseModel;

import rx.Observable;

public interface RefundContract$Model extends BaseModel{
  Observable<RespReturnPrepayBean> queryReturnPrepay(ReqReturnPrepayBean reqReturnPrepayBean);

  Observable<ReturnPayBean> payRefund(RefundPayReqBean refundPayReqBean);
}
