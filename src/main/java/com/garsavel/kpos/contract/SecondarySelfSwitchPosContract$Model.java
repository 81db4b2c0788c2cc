/*
 * Declares one model call that switches the self POS by id, emitting a BaseBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;

import app.base.BaseModel;

import rx.Observable;

public interface SecondarySelfSwitchPosContract$Model extends BaseModel{
  Observable<BaseBean> switchSelfPos(String id);
}
