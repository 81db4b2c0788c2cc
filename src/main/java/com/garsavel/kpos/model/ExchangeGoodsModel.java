/*
 * Drives goods exchange by coupon code: fetching exchange info and the input a pay type needs,
 * confirming a cash exchange, cancelling, and reading the exchange detail. Every call sends
 * AppConfig.token first and returns the service reply as an Observable after wrapping and
 * composing.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;
import com.garsavel.kpos.contract.ExchangeGoodsContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class ExchangeGoodsModel implements ExchangeGoodsContract$Model{
    @Override
    public final Observable<RespExchangeCashConfirmBean> confirmExchangeCash(String couponCode) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.wrapObservable(13, client.service.confirmExchangeCash(AppConfig.token,couponCode)));
    }

    @Override
    public final Observable<BaseBean> cancelExchangeGoods(String couponCode) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(TextViewUtils.wrapObservable(17, client.service.cancelExchangeGoods(AppConfig.token,couponCode)));
    }

    @Override
    public final Observable<ExchangeInputBean> getExchangeInput(String pay_type,String couponCode) {
        ApiClient client = ApiClient.getInstance();
        // Here the pay type comes before the coupon code in the service call.
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.wrapObservable(14, client.service.getExchangeInput(AppConfig.token,pay_type,couponCode)));
    }

    @Override
    public final Observable<ExchangeGoodsInfoBean> getExchangeGoodsInfo(String couponCode,String pay_type) {
        ApiClient client = ApiClient.getInstance();
        // The argument order here is coupon code then pay type, the reverse of getExchangeInput,
        // so callers must keep the two straight.
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(16, client.service.getExchangeGoodsInfo(AppConfig.token,couponCode,pay_type)));
    }

    @Override
    public final Observable<ExchangeGoodsDetailInfoBean> getExchangeGoodsDetail() {
        ApiClient client = ApiClient.getInstance();
        // The detail request takes no coupon code, only the token.
        return CommonUtils.composeObservable(MiscUtils.wrapRequest(14, client.service.getExchangeGoodsDetail(AppConfig.token)));
    }
}
