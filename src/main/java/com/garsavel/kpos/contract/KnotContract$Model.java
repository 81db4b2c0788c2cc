/*
 * Declares one request that fetches a KnotBean from a token, a knot type, a date and a flag, all
 * passed as strings.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.KnotBean;

import app.base.BaseModel;

import rx.Observable;

public interface KnotContract$Model extends BaseModel {

    Observable<KnotBean> getKnot(String token, String knotType, String date, String flag);
}
