/*
 * Single call that loads take-out configuration for one string key.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface TakeOutConfigContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.TakeOutConfigBean> getTakeOutConfig(String str);
}
