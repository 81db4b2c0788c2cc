/*
 * Serves the recharge-detail contract with two Observable queries on the shared ApiClient service,
 * each wrapped in CommonUtils.exceptionTransformer.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.OrderQueryRechargeDetailBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.contract.OrderRechargeDetailContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class OrderQueryRechargeModel implements OrderRechargeDetailContract$Model {
    @Override
    public Observable<OrderQueryRechargeDetailBean> queryRechargeDetail(String orderNo) {
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(20, ApiClient.getInstance().service.fetchRechargeDetail(AppConfig.token,orderNo)));
    }

    @Override
    public Observable<PayBean> queryRechargePay(String orderId, String orderNo) {
        // Converts the fetchPayResult stream with a PayBeanCaster map instead of a MiscUtils or
        // TextViewUtils helper. An element that is not a PayBean fails the cast inside map and
        // arrives as an error on the stream.
        return CommonUtils.exceptionTransformer(ApiClient.getInstance().service.fetchPayResult(orderId,orderNo).map(new PayBeanCaster()));
    }
}
