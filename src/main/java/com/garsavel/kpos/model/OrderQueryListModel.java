/*
 * Implements OrderQueryListContract$Model by turning each request into an RxJava Observable from
 * the shared ApiClient service. Every method reads the static AppConfig.token when it is called
 * and passes it, with its own arguments, to one service call. It hands that Observable to a
 * TextViewUtils or MiscUtils helper along with an integer, then wraps the result in
 * CommonUtils.exceptionTransformer. No state is kept between calls, so they can run in any order.
 * The two reprint calls build a map from a request bean instead of passing separate arguments.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.OrderQueryListBean;
import com.garsavel.kpos.bean.OrderQueryListTimeBean;
import com.garsavel.kpos.bean.OrderSaleDetailBean;
import com.garsavel.kpos.bean.OrderSycnCountBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.bean.ReqReprintExchangeOrderBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.contract.OrderQueryListContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

/**
 * Holds no fields, so one instance can serve any number of calls.
 */
public class OrderQueryListModel implements OrderQueryListContract$Model {

    @Override
    public Observable<BaseBean> submitOrderOperation() {
        // AppConfig.token is read when this method runs, so an Observable built before the token
        // changes still carries the old value.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResult(19, ApiClient.getInstance().service.postOrderOperation(AppConfig.token)));
    }

    @Override
    public Observable<OrderQueryListBean> queryOrderListByPhone(String phone) {
        return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(15, ApiClient.getInstance().service.fetchOrderListByPhone(AppConfig.token, phone)));
    }

    @Override
    public Observable<OrderQueryListTimeBean> queryOrderTimeRange() {
       return CommonUtils.exceptionTransformer(TextViewUtils.castResult(21, ApiClient.getInstance().service.fetchOrderTimeRange(AppConfig.token)));
    }

    @Override
    public Observable<OrderSaleDetailBean> querySaleOrderDetail(String orderId, String type) {
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(18, ApiClient.getInstance().service.fetchSaleOrderDetail(AppConfig.token, orderId, type)));
    }

    @Override
    public Observable<BaseBean> clearOrderQueryCache() {
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(19, ApiClient.getInstance().service.postClearOrderQueryCache(AppConfig.token)));
    }

    @Override
    public Observable<OrderQueryListBean> queryOrderListByFilter(String startTime, String endTime, String salesMode) {
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(16, ApiClient.getInstance().service.fetchOrderListByFilter(AppConfig.token, startTime, endTime, salesMode)));
    }

    @Override
    public Observable<PayBean> queryPayByOrderNo(String orderNo) {
        return CommonUtils.exceptionTransformer(TextViewUtils.castResult(20, ApiClient.getInstance().service.getPayDetail(AppConfig.token, orderNo)));
    }

    @Override
    public Observable<OrderSycnCountBean> querySyncOrderCount() {
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(17, ApiClient.getInstance().service.fetchSyncOrderCount(AppConfig.token)));
    }

    @Override
    public Observable loadOrderInfo(String orderNo) {
        // Returns a raw Observable, so callers get no compile-time element type. The fixed "0"
        // third argument is passed the same way queryOrderStatus passes it to fetchOrderInfo.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(16, ApiClient.getInstance().service.getCreditDetailRaw(AppConfig.token,orderNo,"0")));
    }

    @Override
    public Observable<PayBean> queryPayResult(String orderId) {
        return CommonUtils.exceptionTransformer(TextViewUtils.castResult(18, ApiClient.getInstance().service.fetchPayResult(AppConfig.token,orderId)));
    }

    @Override
    public Observable queryOrderStatus(String orderId) {
        // Also a raw Observable; the caller has to cast each element to whatever type it expects.
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(14, ApiClient.getInstance().service.fetchOrderInfo(AppConfig.token,orderId,"0")));
    }

    @Override
    public Observable<OrderQueryListBean> queryOrderList(String target_page) {
        // target_page is forwarded as given; no range or null check happens here.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(18, ApiClient.getInstance().service.fetchOrderList(AppConfig.token,target_page)));
    }

    @Override
    public Observable<ReprintBean> reprintOrderBill(ReqReprintBean bean) {
        // The bean is turned into a map first and the token added after, so the token entry
        // replaces any "token" key the bean produced. JsonUtils.toMap must return a mutable map,
        // or put throws.
        Map<String,Object> jsonParams = JsonUtils.toMap(bean);
        jsonParams.put("token", AppConfig.token);
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(15, ApiClient.getInstance().service.postReprintBill(jsonParams)));
    }

    @Override
    public Observable<PayBean> reprintExchangeOrder(ReqReprintExchangeOrderBean bean) {
        Map<String,Object> jsonParams = JsonUtils.toMap(bean);
        // Same bean-to-map pattern as reprintOrderBill, but it calls service.reprintExchangeOrder
        // through mapResult, and the stream is typed as PayBean rather than ReprintBean.
        jsonParams.put("token", AppConfig.token);
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(17, ApiClient.getInstance().service.reprintExchangeOrder(jsonParams)));
    }

    @Override
    public Observable<ReturnOrderBean> returnOrderByNo(String orderNo, String sign) {
        // orderNo and sign are forwarded unchanged next to the token.
        // OrderQuerySaleModel.returnSaleOrder makes the same getReturnOrder call through
        // castResponse.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(17, ApiClient.getInstance().service.getReturnOrder(AppConfig.token,orderNo,sign)));
    }
}
