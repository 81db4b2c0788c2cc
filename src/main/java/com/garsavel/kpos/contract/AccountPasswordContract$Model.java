/*
 * Model interface with one call taking oldPwd, password and usrKey, and emitting a BaseBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;

import app.base.BaseModel;

import rx.Observable;

public interface AccountPasswordContract$Model extends BaseModel {
    Observable<BaseBean> changePassword(String oldPwd, String password, String usrKey);
}
