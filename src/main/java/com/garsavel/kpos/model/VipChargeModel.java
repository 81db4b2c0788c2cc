/*
 * Runs a member recharge flow against the ApiClient service. It searches members, loads charge
 * schemes by category, plan, id or filter, starts a recharge, pays, queries or cancels the payment
 * by sale record id, and confirms the charge by order id. Calls that take a request bean flatten
 * it with JsonUtils.toMap and add AppConfig.token. Of the other calls, only getChargeSchemeDetail
 * sends a token. Each reply is shaped by a LimitedQueue or ResponseMapper instance given to
 * Observable.map, then passed through CommonUtils.composeObservable. The class holds no state, so
 * the caller carries ids such as sale_record_id between steps.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.CancelVipChargeBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqRechargeBeginBean;
import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.contract.VipChargeContract$Model;

import java.util.Map;

import app.casting.ResponseMapperOne;
import app.casting.LimitedQueue;
import app.casting.ResponseMapperThree;
import app.casting.ResponseMapperFour;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class VipChargeModel implements VipChargeContract$Model {
    @Override
    public Observable<VipSearchListBean> searchVip(VipListReqBean bean) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        // The token is put after toMap so it wins over any token key from the bean. beginRecharge
        // and pay repeat the same step.
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service.searchVip(map)
                .map(new LimitedQueue(4)));
    }

    @Override
    public Observable<VipChargeSchemeBean> getVipChargeScheme(String category_type, String scheme_name) {
        // No token is passed; the service call gets only category_type and scheme_name.
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getVipChargeScheme(category_type, scheme_name)
                .map(new ResponseMapperThree(1)));
    }

    @Override
    public Observable<VipChargeSchemeBean> beginRecharge(ReqRechargeBeginBean bean) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        map.put("token", AppConfig.token);
        // Unlike VipOpenModel.beginRecharge, which puts vip_no, category_no and recharge_type
        // again, only the token is added here, and the reply is mapped with LimitedQueue(5).
        return CommonUtils.composeObservable(ApiClient.getInstance().service.beginRecharge(map)
                .map(new LimitedQueue(5)));
    }

    @Override
    public Observable<PayBean> pay(ReqPayBean bean) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        map.put("token", AppConfig.token);
        // Same service pay call as VipOpenModel.pay; only the mapper differs,
        // ResponseMapperThree(2) here and ResponseMapperThree(5) there.
        return CommonUtils.composeObservable(ApiClient.getInstance().service.pay(map)
                .map(new ResponseMapperThree(2)));
    }

    @Override
    public Observable<PayBean> queryVipChargePay(String sale_record_id) {
        // Calls the service method named queryPayResult with sale_record_id alone.
        // VipOpenModel.queryPayResult uses the same method with a LimitedQueue mapper.
        return CommonUtils.composeObservable(ApiClient.getInstance().service.queryPayResult(sale_record_id)
                .map(new ResponseMapperOne(6)));
    }


    @Override
    public Observable<CancelVipChargeBean> cancelCharge(String sale_record_id) {
        // Cancels by sale_record_id alone, with no token, mapping the reply through
        // ResponseMapperFour(2).
        return CommonUtils.composeObservable(ApiClient.getInstance().service.cancelVipCharge(sale_record_id)
                .map(new ResponseMapperFour(2)));
    }

    @Override
    public Observable<VipChargeSchemeBean> getVipChargeSchemeById(String vip_no) {
        // The lookup key is vip_no only; no token or category is sent.
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getVipChargeSchemeById(vip_no)
                .map(new ResponseMapperOne(7)));
    }

    /**
     * Raw Observable, so subscribers receive Object (the PayInfo of the confirmed recharge, scene
     * "1"). Same service call and fixed second argument as VipOpenModel.getOpenCardInfo, but with
     * a different mapper.
     */
    @Override
    public Observable confirmCharge(String order_id) {
        return CommonUtils.composeObservable(ApiClient.getInstance().service.queryOrderPayInfo(order_id, "1")
                .map(new ResponseMapperOne(5)));
    }

    @Override
    public Observable<VipChargeSchemeBean> getChargeSchemeByPlan(String type, String vip_no) {
        // Uses the same service getChargeScheme call as VipOpenModel.getChargeScheme, putting type
        // and vip_no in its two slots, but maps with LimitedQueue(3) instead of
        // ResponseMapperFour(4).
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getChargeScheme(type, vip_no)
                .map(new LimitedQueue(3)));
    }

    @Override
    public Observable<VipChargeSchemeBean> getChargeSchemeDetail(String scheme, String rule) {
        // The only non-bean call in this class that also sends AppConfig.token, placed ahead of
        // scheme and rule.
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getVipChargeSchemeDetail(AppConfig.token, scheme, rule)
                .map(new ResponseMapperFour(3)));
    }

    @Override
    public Observable<VipChargeSchemeBean> setCustomAmount(String category_rules, String category_rule, String search_type, String card_rules) {
        // Sends the four values unchanged and in parameter order to the scheme filter call; no
        // amount is computed or checked here.
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getVipChargeSchemeFilter(category_rules,category_rule,search_type,card_rules)
                .map(new ResponseMapperFour(1)));
    }

    @Override
    public Observable<VipChargeSchemeBean> getVipChargeSchemeList(String category_type) {
        // Lists schemes for one category_type. Compare getVipChargeScheme, which also takes
        // scheme_name and maps with ResponseMapperThree(1).
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getVipChargeSchemeList(category_type)
                .map(new ResponseMapperThree(3)));
    }
}
