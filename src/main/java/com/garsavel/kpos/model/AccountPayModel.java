/*
 * Wraps the accounts-payable requests: fetching the info and the list, confirming with a pay type,
 * printing, clearing, submitting and editing. Each method takes ApiClient's service, sends
 * AppConfig.token with its arguments, wraps the resulting Observable with MiscUtils or
 * TextViewUtils and passes it through CommonUtils.composeObservable. No state is held here; the
 * shared token is read on every call, so a changed token applies to the next request built.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.bean.AccountPayInfoConfirmBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.ReqAccountsPayableEdit;
import com.garsavel.kpos.contract.AccountPayContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class AccountPayModel implements AccountPayContract$Model {
    @Override
    public final Observable<AccountPayInfoConfirmBean> confirmAccountPay(String payType) {
        ApiClient client = ApiClient.getInstance();
        // Only the token and the chosen pay type are sent; the reply is typed as
        // AccountPayInfoConfirmBean.
        return CommonUtils.composeObservable(MiscUtils.wrapRequest(7, client.service.confirmAccountPay(AppConfig.token, payType)));
    }

    @Override
    public final Observable<AccountPayInfoBean> getAccountPayInfo() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.wrapRequest(8, client.service.getAccountPayInfo(AppConfig.token)));
    }

    @Override
    public final Observable<PrintBean> printAccountPay(String splitOpt) {
        ApiClient client = ApiClient.getInstance();
        // splitOpt is passed through unchanged as the second argument of printAccountPay.
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(10, client.service.printAccountPay(AppConfig.token, splitOpt)));
    }

    @Override
    public final Observable<BaseBean> clearAccountPay() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.wrapObservable(7, client.service.clearAccountPay(AppConfig.token)));
    }

    @Override
    public final Observable<AccountPayInfoBean> getAccountPayList() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(TextViewUtils.wrapObservable(11, client.service.getAccountPayList(AppConfig.token)));
    }

    @Override
    public final Observable<BaseBean> submitAccountPay() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(9, client.service.submitAccountPay(AppConfig.token)));
    }

    @Override
    public final Observable<BaseBean> editAccountPayable(ReqAccountsPayableEdit param) {
        Map<String, Object> params = JsonUtils.toMap(param);
        // The edit bean becomes a map and the token is put in last, so it overrides any token
        // field the bean carried.
        params.put("token", AppConfig.token);
        return CommonUtils.composeObservable(TextViewUtils.wrapObservable(10, ApiClient.getInstance().service.editAccountPayable(params)));
    }
}
