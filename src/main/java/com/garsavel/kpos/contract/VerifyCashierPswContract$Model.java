/*
 * Single call that checks a cashier password and returns a BaseBean.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface VerifyCashierPswContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.BaseBean> verifyCashierPassword(String password);
}
