/*
 * Declares one model operation that supplies recharge print data as an RxJava Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.RechargePrintBean;

import app.base.BaseModel;

import rx.Observable;

public interface OrderRechargeContract$Model extends BaseModel{
  Observable<RechargePrintBean> queryRechargePrint();
}
