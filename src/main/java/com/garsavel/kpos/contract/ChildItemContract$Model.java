/*
 * Model interface that fetches a ChildItemResultBean Observable for an itemCode string.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.ChildItemResultBean;

import app.base.BaseModel;

import rx.Observable;

public interface ChildItemContract$Model extends BaseModel {
    Observable<ChildItemResultBean> getChildItems(String itemCode);
}
