/*
 * Returns an observable for each exchange-order request, wrapped by CommonUtils.composeObservable
 * after a MiscUtils or TextViewUtils mapping step. The reprint posts the converted request bean
 * plus the current AppConfig.token, and the detail lookup sends the token and order number as
 * separate arguments.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.OrderQueryExchangeDetailBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqReprintExchangeOrderBean;
import com.garsavel.kpos.contract.OrderExchangeDetailContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

/**
 * Implements OrderExchangeDetailContract$Model: reprinting and fetching the detail of an exchange
 * order.
 */
public class OrderQueryExchangeModel implements OrderExchangeDetailContract$Model {
    @Override
    public Observable<PayBean> reprintExchangeOrder(ReqReprintExchangeOrderBean requestBean) {
        // The reply to a reprint is read as a PayBean, and the token is put after conversion so it
        // overrides any bean field of that name.
        Map<String, Object> postData = JsonUtils.toMap(requestBean);
        postData.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.mapResult(16, ApiClient.getInstance().service.reprintExchangeOrder(postData)));
    }

    @Override
    public Observable<OrderQueryExchangeDetailBean> getExchangeOrderDetail(String order_no) {
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(14, ApiClient.getInstance().service.getExchangeOrderDetail(AppConfig.token, order_no)));
    }
}
