/*
 * Fetches an order's credit detail in two forms, a raw untyped observable and one typed as
 * OrderCreditDetailBean, both keyed by order number and the current token.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.OrderCreditDetailBean;
import com.garsavel.kpos.contract.OrderCreditDetailContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class OrderCreditDetailModel implements OrderCreditDetailContract$Model {
    @Override
    public Observable getCreditDetailRaw(String order_no) {
        // The raw variant adds a fixed third argument "0" and returns an untyped Observable, so
        // subscribers cast what they receive.
        return CommonUtils.composeObservable(TextViewUtils.mapResult(16, ApiClient.getInstance().service.getCreditDetailRaw(AppConfig.token, order_no, "0")));
    }

    @Override
    public Observable<OrderCreditDetailBean> getOrderCreditDetail(String order_no) {
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(13, ApiClient.getInstance().service.getOrderCreditDetail(AppConfig.token, order_no)));
    }
}
