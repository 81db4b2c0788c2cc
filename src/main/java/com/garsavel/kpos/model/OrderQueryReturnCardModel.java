/*
 * Fetches return-card order data for its contract: a typed detail query and a raw order-info
 * query. Both send the static AppConfig.token and both are wrapped by
 * CommonUtils.exceptionTransformer.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.OrderQueryReturnCardDetailBean;
import com.garsavel.kpos.contract.OrderReturnCardDetailContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class OrderQueryReturnCardModel implements OrderReturnCardDetailContract$Model {
    @Override
    public Observable<OrderQueryReturnCardDetailBean> queryReturnCardDetail(String orderNo) {
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(18, ApiClient.getInstance().service.fetchReturnCardDetail(AppConfig.token,orderNo)));
    }

    @Override
    public Observable loadReturnCardInfo(String orderNo) {
        // Returns a raw Observable. It makes the same fetchOrderInfo call with a fixed "0" as
        // OrderQueryListModel.queryOrderStatus, but converts it through TextViewUtils.castResult
        // instead of MiscUtils.mapResponse.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResult(22, ApiClient.getInstance().service.fetchOrderInfo(AppConfig.token,orderNo,"0")));
    }
}
