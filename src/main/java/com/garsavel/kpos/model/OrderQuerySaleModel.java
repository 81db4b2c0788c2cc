/*
 * Supplies the sale-detail contract with four stateless requests: coupon print data, an order
 * return, a bill reprint and the sale detail itself. Each reads AppConfig.token at call time and
 * makes one ApiClient service call. It converts that call through a MiscUtils or TextViewUtils
 * helper with an integer and wraps it in CommonUtils.exceptionTransformer.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.CouponPrintBean;
import com.garsavel.kpos.bean.OrderQuerySaleDetailBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.contract.OrderSaleDetailContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class OrderQuerySaleModel implements OrderSaleDetailContract$Model {
    @Override
    public Observable<CouponPrintBean> queryCouponPrint() {
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(19, ApiClient.getInstance().service.fetchCouponPrint(AppConfig.token)));
    }

    @Override
    public Observable<ReturnOrderBean> returnSaleOrder(String orderNo, String sign) {
        // Identical service call to OrderQueryListModel.returnOrderByNo; only the conversion
        // helper and its integer differ.
        return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(19, ApiClient.getInstance().service.getReturnOrder(AppConfig.token,orderNo,sign)));
    }

    @Override
    public Observable<ReprintBean> reprintSaleOrder(ReqReprintBean bean) {
        // The token is added after JsonUtils.toMap, so it overrides any token field taken from the
        // bean. The map has to be mutable for put to succeed.
        Map<String,Object> jsonParams = JsonUtils.toMap(bean);
        jsonParams.put("token", AppConfig.token);
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(21, ApiClient.getInstance().service.postReprintBill(jsonParams)));
    }

    @Override
    public Observable<OrderQuerySaleDetailBean> querySaleDetail(String orderNo) {
        return CommonUtils.exceptionTransformer(TextViewUtils.castResult(23, ApiClient.getInstance().service.fetchSaleDetail(AppConfig.token,orderNo)));
    }
}
