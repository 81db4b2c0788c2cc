/*
 * Declares second-level income and expenditure requests returning RxJava 1 Observables. The list
 * is fetched by a type string, and deletion and detail lookup each address one entry by id.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.IncomeExpenditureSecondBean;
import com.garsavel.kpos.bean.IncomeExpenditureSecondDetailBean;

import app.base.BaseModel;

import rx.Observable;

public interface IncomeExpenditureSecondContract$Model extends BaseModel {

    Observable<IncomeExpenditureSecondBean> getSecondIncomeExpenditureList(String type);

    Observable<BaseBean> deleteIncomeExpenditure(String id);

    Observable<IncomeExpenditureSecondDetailBean> getSecondIncomeExpenditureDetail(String id);
}
