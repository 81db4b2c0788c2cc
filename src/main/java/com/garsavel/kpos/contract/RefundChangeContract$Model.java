/*
 * Declares the refund change model: returning a VIP card from a request bean, and submitting the
 * refund change with no arguments.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqVipReturnCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;

import app.base.BaseModel;

import rx.Observable;

public interface RefundChangeContract$Model extends BaseModel{
  Observable<VipReturnCardBean> returnVipCard(ReqVipReturnCardBean reqVipReturnCardBean);

  Observable<BaseBean> submitRefundChange();
}
