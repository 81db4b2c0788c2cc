/*
 * Single call that fetches a take-out print template, keyed by two strings.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.TakeoutPrintTemplateBean;

import app.base.BaseModel;

public interface TakeOutPrintContract$Model extends BaseModel {
    rx.Observable<TakeoutPrintTemplateBean> getTakeOutPrintTemplate(String str, String str2);
}
