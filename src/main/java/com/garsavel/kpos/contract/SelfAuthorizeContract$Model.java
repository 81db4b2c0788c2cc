/*
 * Declares one model call that submits a self authorization request and emits a BaseBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqSelfAuthBean;

import app.base.BaseModel;

import rx.Observable;

public interface SelfAuthorizeContract$Model extends BaseModel{
  Observable<BaseBean> authorizeSelf(ReqSelfAuthBean reqSelfAuthBean);
}
