/*
 * Refund calls: queryReturnPrepay asks the server about returning a prepayment, and payRefund
 * submits the refund payment. Both convert their request bean to a map, add AppConfig.token, post
 * the map, and pass the reply through a numbered helper and CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.RefundPayReqBean;
import com.garsavel.kpos.bean.ReqReturnPrepayBean;
import com.garsavel.kpos.bean.RespReturnPrepayBean;
import com.garsavel.kpos.bean.ReturnPayBean;
import com.garsavel.kpos.contract.RefundContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class RefundModel implements RefundContract$Model {
    public RefundModel() {
    }

    @Override
    public final Observable<RespReturnPrepayBean> queryReturnPrepay(ReqReturnPrepayBean request) {
        Map<String, Object> map = JsonUtils.toMap(request);
        map.put("token", AppConfig.token);
        // The token is added after conversion, so it wins over any token field in
        // ReqReturnPrepayBean.
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(1, ApiClient.getInstance().service.returnPrepay(map)));
    }

    @Override
    public final Observable<ReturnPayBean> payRefund(RefundPayReqBean request) {
        Map<String, Object> map = JsonUtils.toMap(request);
        map.put("token", AppConfig.token);
        // MiscUtils is written in full because this file imports only TextViewUtils from
        // app.log.layout.
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.mapResponse(3, ApiClient.getInstance().service.refundPay(map)));
    }
}
