/*
 * Declares first-level income and expenditure requests, each returning an RxJava 1 Observable. The
 * save call takes no arguments, so any data it stores is not passed in by the caller.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.IncomeExpenditureDetailBean;
import com.garsavel.kpos.bean.IncomeExpenditureFirstListBean;
import com.garsavel.kpos.bean.PayBean;

import app.base.BaseModel;

import rx.Observable;

public interface IncomeExpenditureFirstContract$Model extends BaseModel {
    Observable<IncomeExpenditureFirstListBean> getIncomeExpenditureList();

    Observable<BaseBean> saveIncomeExpenditure();

    Observable<IncomeExpenditureDetailBean> getIncomeExpenditureDetail(String type);

    Observable<PayBean> getPayDetail(String data);
}
