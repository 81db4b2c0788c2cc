/*
 * Model interface with four credit calls (start, list by timesType, update and cancel), each
 * returning an RxJava 1 Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.CreditQueryListBean;
import com.garsavel.kpos.bean.CreditStartBean;
import com.garsavel.kpos.bean.ReqUpdateCreditBean;

import app.base.BaseModel;

import rx.Observable;

public interface CreditQueryContract$Model extends BaseModel {
    Observable<CreditStartBean> startCredit();

    Observable<CreditQueryListBean> queryCreditList(String timesType);

    Observable<BaseBean> updateCredit(ReqUpdateCreditBean req);

    /**
     * Cancel is keyed only by platformId and emits a plain BaseBean.
     */
    Observable<BaseBean> cancelCredit(String platformId);
}
