/*
 * Single call that fetches union pay data keyed by two strings.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface UnionPayContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.UnionPayBean> getUnionPay(String str, String str2);
}
