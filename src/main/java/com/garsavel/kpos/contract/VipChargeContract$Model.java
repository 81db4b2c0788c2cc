/*
 * Declares member recharge calls: searching members, loading recharge schemes by id, plan, store
 * or detail, and setting a custom amount. It also covers starting, paying, querying payment,
 * confirming and cancelling a recharge. Scheme lookups, beginRecharge and setCustomAmount all
 * yield VipChargeSchemeBean, so callers read schemes through one type.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.VipChargeSchemeBean;

import app.base.BaseModel;

import rx.Observable;

public interface VipChargeContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.VipChargeSchemeBean> beginRecharge(com.garsavel.kpos.bean.ReqRechargeBeginBean req);

    /**
     * Yields PayBean, like queryVipChargePay, so a payment result and a later status query come
     * back in one shape.
     */
    rx.Observable<com.garsavel.kpos.bean.PayBean> pay(com.garsavel.kpos.bean.ReqPayBean body);

    rx.Observable<com.garsavel.kpos.bean.VipChargeSchemeBean> getVipChargeScheme(String str, String str2);

    rx.Observable<com.garsavel.kpos.bean.CancelVipChargeBean> cancelCharge(String str);

    rx.Observable<com.garsavel.kpos.bean.PayBean> queryVipChargePay(String str);

    rx.Observable<com.garsavel.kpos.bean.VipSearchListBean> searchVip(com.garsavel.kpos.bean.VipListReqBean req);


    rx.Observable<com.garsavel.kpos.bean.VipChargeSchemeBean> getVipChargeSchemeById(String str);

    Observable<VipChargeSchemeBean> getChargeSchemeByPlan(String storeId, String consumerType);

    Observable<VipChargeSchemeBean> getVipChargeSchemeList(String storeId);

    Observable<VipChargeSchemeBean> getChargeSchemeDetail(String storeId, String rechargeSchemeId);

    /**
     * Returns a raw Observable, so its items arrive untyped and subscribers must cast them.
     */
    Observable confirmCharge(String consumerId);

    Observable<VipChargeSchemeBean> setCustomAmount(String storeId, String channel, String consumerId, String filterParam);

}
