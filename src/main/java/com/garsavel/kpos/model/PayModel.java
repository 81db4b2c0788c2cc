/*
 * Carries the payment contract: hanging, inputting, deleting, settling and paying orders, plus
 * several payment lookups. Most methods turn a request bean into a map with JsonUtils.toMap, add
 * the current AppConfig.token and post it, while the rest pass string arguments directly. Every
 * call builds its Observable from one ApiClient service method, runs it through a MiscUtils or
 * TextViewUtils helper with an integer, and wraps it in CommonUtils.exceptionTransformer. No
 * fields are shared, so the methods can be called in any order; the order of payment steps is left
 * to the caller.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayBeforeBean;
import com.garsavel.kpos.bean.ReqFullPayBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqOrderHang;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqPayItemPage;
import com.garsavel.kpos.bean.ReqVipFastBean;
import com.garsavel.kpos.bean.ReqWholeOrderDelete;
import com.garsavel.kpos.bean.RespPayItemPage;
import com.garsavel.kpos.contract.PayContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class PayModel implements PayContract$Model {

    @Override
    public Observable<OrderHangBean> hangOrder(ReqOrderHang bean) {
        Map<String,Object> jsonParams = JsonUtils.toMap(bean);
        // The token is put after toMap so it replaces any token entry from the bean. This relies
        // on toMap returning a mutable map; every bean-based method below repeats this pattern.
        jsonParams.put("token", AppConfig.token);
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(26, ApiClient.getInstance().service.hangOrder(jsonParams)));
    }

    @Override
    public Observable<RespPayItemPage> queryPayItemPage(ReqPayItemPage bean) {
        Map<String,Object> jsonParams = JsonUtils.toMap(bean);
        jsonParams.put("token", AppConfig.token);
        // The page request is posted as a map like the others, and the reply is typed as
        // RespPayItemPage through mapResponse.
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(25, ApiClient.getInstance().service.fetchPayItemPage(jsonParams)));
    }

    @Override
    public Observable<InputBean> saveOrderInput(ReqOrderInputBean reqOrderInputBean) {
        Map<String,Object> jsonParams = JsonUtils.toMap(reqOrderInputBean);
        jsonParams.put("token", AppConfig.token);
        // Goes through ApiClient.getInstanceWithTimeout() rather than getInstance(). So it uses a
        // different client than inputOrderItems, even though both send a ReqOrderInputBean map.
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(23, ApiClient.getInstanceWithTimeout().service.inputOrder(jsonParams)));
    }

    @Override
    public Observable<InputBean> inputOrderItems(ReqOrderInputBean reqOrderInputBean) {
        Map<String,Object> jsonParams = JsonUtils.toMap(reqOrderInputBean);
        jsonParams.put("token", AppConfig.token);
        // Unlike saveOrderInput, this converts the reply with TextViewUtils.castResult rather than
        // MiscUtils.mapResponse.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResult(26, ApiClient.getInstance().service.inputOrder(jsonParams)));
    }

    @Override
    public Observable<PayBeforeBean> queryPayBefore(String orderId, String orderNo) {
        // orderId and orderNo go through unchanged alongside the token; nothing here checks that
        // they belong to the same order.
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(22, ApiClient.getInstance().service.fetchPayBefore(AppConfig.token,orderId, orderNo)));
    }

    @Override
    public Observable<OrderAllowanceBean> applyOrderAllowance(ReqOrderAllowance reqOrderAllowance) {
        Map<String,Object> jsonParams = JsonUtils.toMap(reqOrderAllowance);
        jsonParams.put("token", AppConfig.token);
        // The allowance map is posted to service.allowOrder, and the reply is typed as
        // OrderAllowanceBean through castResult.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResult(28, ApiClient.getInstance().service.allowOrder(jsonParams)));

    }

    @Override
    public Observable<OderDeleteDataBean> deleteWholeOrder(ReqWholeOrderDelete orderDelete) {
        Map<String,Object> jsonParams = JsonUtils.toMap(orderDelete);
        jsonParams.put("token", AppConfig.token);
        // The whole-order delete request goes to service.deleteWholeOrder, and the reply is typed
        // as OderDeleteDataBean.
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(27, ApiClient.getInstance().service.deleteWholeOrder(jsonParams)));
    }

    @Override
    public Observable<PayBean> queryPayByTicket(String ticket_no) {
        return CommonUtils.exceptionTransformer(TextViewUtils.castResult(27, ApiClient.getInstance().service.fetchPayByTicket(AppConfig.token,ticket_no)));
    }

    @Override
    public Observable<PayBean> payVipFast(ReqVipFastBean reqVipFastBean) {
        Map<String, Object> jsonParams = JsonUtils.toMap(reqVipFastBean);
        jsonParams.put("token", AppConfig.token);
        // The result type is PayBean, like submitPay, but the map goes to postVipFastPay and is
        // converted with castResponse.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(22, ApiClient.getInstance().service.postVipFastPay(jsonParams)));
    }

    @Override
    public Observable<PayBean> queryPayByCode(String authCode) {
        // authCode is the only argument forwarded to service.queryPayResult.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(25, ApiClient.getInstance().service.queryPayResult(authCode)));
    }

    @Override
    public Observable<GiftInfoBean> queryGiftInfo(ReqOrderPrepayBean reqOrderPrepayBean) {
        Map<String,Object> jsonParams = JsonUtils.toMap(reqOrderPrepayBean);
        jsonParams.put("token", AppConfig.token);
        // The ReqOrderPrepayBean map plus the token is posted to fetchGiftInfo; no other method
        // here uses that bean type.
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(24, ApiClient.getInstance().service.fetchGiftInfo(jsonParams)));
    }

    @Override
    public Observable<BaseBean> submitOrderDeal(ReqOrderDeal reqOrderDeal) {
        Map<String,Object> jsonParams = JsonUtils.toMap(reqOrderDeal);
        jsonParams.put("token", AppConfig.token);
        // The deal request is posted to service.dealOrder, and the reply is typed only as
        // BaseBean.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(24, ApiClient.getInstance().service.dealOrder(jsonParams)));
    }

    @Override
    public Observable querySettleInfo(String orderId, String money) {
        // Returns a raw Observable. orderId and money are forwarded with a literal "500" between
        // them, which is fixed here and not computed.
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(25, ApiClient.getInstance().service.fetchSettleInfo(orderId,"500",money)));
    }

    @Override
    public Observable<PayBean> submitPay(ReqPayBean payBean) {
        Map<String,Object> jsonParams = JsonUtils.toMap(payBean);
        jsonParams.put("token", AppConfig.token);
        // Posts the map built from payBean plus the token to service.pay; the stream is typed as
        // PayBean.
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(24, ApiClient.getInstance().service.pay(jsonParams)));
    }

    @Override
    public Observable queryPayDetail(String orderNo) {
        // Raw Observable: callers must cast each element themselves.
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(21, ApiClient.getInstance().service.fetchPayDetail(AppConfig.token,orderNo)));
    }

    @Override
    public Observable payFull(ReqFullPayBean bean) {
        Map<String,Object> jsonParams = JsonUtils.toMap(bean);
        jsonParams.put("token", AppConfig.token);
        // Posts a bean map like submitPay, but returns a raw Observable and converts with
        // castResult.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResult(25, ApiClient.getInstance().service.postFullPay(jsonParams)));
    }

    @Override
    public Observable<BaseBean> checkPayStatus(String orderId, String outOrderId) {
        // The status check is made through service.queryOrderDiscount, sending the token, orderId
        // and outOrderId, and the reply is typed as BaseBean.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(23, ApiClient.getInstance().service.queryOrderDiscount(AppConfig.token,orderId,outOrderId)));
    }
}
