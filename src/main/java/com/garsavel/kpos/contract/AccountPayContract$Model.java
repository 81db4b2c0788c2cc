/*
 * Model interface for account pay with seven calls, each returning an RxJava 1 Observable of a
 * typed bean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.bean.AccountPayInfoConfirmBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.ReqAccountsPayableEdit;

import app.base.BaseModel;

import rx.Observable;

public interface AccountPayContract$Model extends BaseModel {
    Observable<BaseBean> submitAccountPay();

    /**
     * Shares AccountPayInfoBean with getAccountPayList, so the info result and the list result use
     * one bean type.
     */
    Observable<AccountPayInfoBean> getAccountPayInfo();

    Observable<BaseBean> editAccountPayable(ReqAccountsPayableEdit req);

    Observable<AccountPayInfoConfirmBean> confirmAccountPay(String payId);

    Observable<BaseBean> clearAccountPay();

    Observable<AccountPayInfoBean> getAccountPayList();

    Observable<PrintBean> printAccountPay(String printType);
}
