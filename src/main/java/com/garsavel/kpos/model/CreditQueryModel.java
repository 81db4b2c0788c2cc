/*
 * Covers the credit flow: starting a credit, listing credits by mobile number, updating one from a
 * request bean and cancelling one by its order id. Each call reads AppConfig.token when it runs
 * and hands the service's Observable through a wrapper and CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.CreditQueryListBean;
import com.garsavel.kpos.bean.CreditStartBean;
import com.garsavel.kpos.bean.ReqUpdateCreditBean;
import com.garsavel.kpos.contract.CreditQueryContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class CreditQueryModel implements CreditQueryContract$Model {

    @Override
    public final Observable<CreditStartBean> startCredit() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(13, client.service.startCredit(AppConfig.token)));
    }

    @Override
    public final Observable<CreditQueryListBean> queryCreditList(String mobile) {
        ApiClient client = ApiClient.getInstance();
        // The mobile string is passed as given; an empty or null value reaches the service
        // unchanged.
        return CommonUtils.composeObservable(MiscUtils.wrapRequest(12, client.service.queryCreditList(AppConfig.token, mobile)));
    }

    @Override
    public final Observable<BaseBean> updateCredit(ReqUpdateCreditBean param) {
        Map<String, Object> params = JsonUtils.toMap(param);
        // The token is put after the bean is converted, so it wins over any token key the bean
        // held.
        params.put("token", AppConfig.token);
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.wrapObservable(11, ApiClient.getInstance().service.updateCredit(params)));
    }

    @Override
    public final Observable<BaseBean> cancelCredit(String creditOrderId) {
        ApiClient client = ApiClient.getInstance();
        // Cancelling needs only the credit order id besides the token.
        return CommonUtils.composeObservable(TextViewUtils.wrapObservable(15, client.service.cancelCredit(AppConfig.token, creditOrderId)));
    }
}
