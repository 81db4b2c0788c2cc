/*
 * Declares the network calls for opening a member card and recharging it. Each returns an RxJava
 * Observable that a presenter subscribes to.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqRechargeBeginBean;
import com.garsavel.kpos.bean.VipChargeSchemeBean;

import app.base.BaseModel;

import rx.Observable;

/**
 * 开卡-充值 Model 层定义
 */
public interface VipOpenContract$Model extends BaseModel {

    Observable<PayBean> queryPayResult(String payId);

    Observable<VipChargeSchemeBean> getChargeScheme(String onlineFlag, String phone);

    Observable<VipChargeSchemeBean> beginRecharge(ReqRechargeBeginBean reqRechargeBeginBean);

    Observable<PayBean> pay(ReqPayBean reqPayBean);

    /**
     * This is a raw Observable, so subscribers receive untyped items and must cast them.
     */
    Observable getOpenCardInfo(String vipTypeId);
}
