/*
 * Runs the member recharge calls: it looks up a member ticket, reads a recharge coupon's detail,
 * selects a coupon, submits the recharge payment and loads order pay info. The three methods that
 * take a request bean turn it into a map with JsonUtils.toMap and add AppConfig.token before
 * posting. queryVipTicketDetail sends the token and two ids as arguments, and loadRechargeDetail
 * sends only what its caller supplies. Each reply goes through a numbered TextViewUtils or
 * MiscUtils helper and then CommonUtils.composeObservable, and no state is kept between calls.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqRechargeCouponDetail;
import com.garsavel.kpos.bean.ReqRechargeCouponSelect;
import com.garsavel.kpos.bean.VipRechargeCouponDetailBean;
import com.garsavel.kpos.bean.VipTicketDetailBean;
import com.garsavel.kpos.contract.RechargeDetailContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class RechargeDetailModel implements RechargeDetailContract$Model {
    public RechargeDetailModel() {
    }

    @Override
    public final Observable<VipTicketDetailBean> queryVipTicketDetail(String autoId0, String autoId1) {
        ApiClient client = ApiClient.getInstance();
        // The two ids follow the token in the order they arrive. Both are Strings, so swapping
        // them still compiles but changes the request.
        return CommonUtils.composeObservable(MiscUtils.transformResult(3, client.service.getVipTicketDetail(AppConfig.token, autoId0, autoId1)));
    }

    @Override
    public final Observable<VipRechargeCouponDetailBean> queryRechargeCouponDetail(ReqRechargeCouponDetail detail) {
        Map<String, Object> map = JsonUtils.toMap(detail);
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.convertResponse(29, ApiClient.getInstance().service.getRechargeCouponDetail(map)));
    }

    @Override
    public final Observable<PayBean> submitRechargePay(ReqPayBean request) {
        Map<String, Object> map = JsonUtils.toMap(request);
        // Put after toMap, so the current token replaces any token field the ReqPayBean conversion
        // produced.
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(0, ApiClient.getInstance().service.pay(map)));
    }

    @Override
    public final Observable<BaseBean> selectRechargeCoupon(ReqRechargeCouponSelect select) {
        Map<String, Object> map = JsonUtils.toMap(select);
        map.put("token", AppConfig.token);
        // The fully qualified name is the same imported app.log.layout.MiscUtils class.
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.mapResponse(2, ApiClient.getInstance().service.selectRechargeCoupon(map)));
    }

    /**
     * Returns a raw Observable: the pay info of the recharge (scene "1"). Callers pass the token
     * as vipId.
     */
    @Override
    public final Observable loadRechargeDetail(String vipId) {
        ApiClient client = ApiClient.getInstance();
        // AppConfig.token is not read here. The vipId argument goes out as the first parameter of
        // queryOrderPayInfo exactly as the caller gave it.
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.mapResponse(1, client.service.queryOrderPayInfo(vipId, "1")));
    }
}
