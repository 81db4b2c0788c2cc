/*
 * Model interface whose single call checks authority for a shiftDate string and emits
 * AuthorityResultBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.AuthorityResultBean;

import app.base.BaseModel;

import rx.Observable;

public interface AuthorizeSystemContract$Model extends BaseModel {
    Observable<AuthorityResultBean> checkAuthority(String shiftDate);
}
