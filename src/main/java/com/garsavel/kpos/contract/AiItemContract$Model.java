/*
 * Model interface with one argument-less call emitting an AiItemBean Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.AiItemBean;

import app.base.BaseModel;

import rx.Observable;

public interface AiItemContract$Model extends BaseModel {
    Observable<AiItemBean> getAiItem();
}
