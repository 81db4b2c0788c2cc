/*
 * Applies whole-order price changes: an allowance sent as a request bean, a discount with its
 * type, and a bargain price with a bill title. All three send AppConfig.token and return typed
 * replies through the same wrap-and-compose chain.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderBargainBean;
import com.garsavel.kpos.bean.OrderDiscountBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;
import com.garsavel.kpos.contract.FullOrderOperateContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class FullOrderOperateModel implements FullOrderOperateContract$Model {

    @Override
    public final Observable<OrderAllowanceBean> allowOrder(ReqOrderAllowance param) {
        Map<String, Object> params = JsonUtils.toMap(param);
        // The token is put after conversion, overriding any token key from the bean.
        params.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.wrapRequest(15, ApiClient.getInstance().service.allowOrder(params)));
    }

    @Override
    public final Observable<OrderDiscountBean> discountOrder(String orderId, String discount, String discountType) {
        ApiClient client = ApiClient.getInstance();
        // The discount value and its type are strings passed through untouched; this class does no
        // parsing or range check.
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(17, client.service.discountOrder(AppConfig.token,orderId,discount,discountType)));
    }

    @Override
    public final Observable<OrderBargainBean> bargainOrder(String orderId, String bargain, String billTitle) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.wrapObservable(15, client.service.bargainOrder(AppConfig.token,orderId,bargain,billTitle)));
    }
}
