/*
 * Sends a coupon prepay request: the order prepay bean is converted to a map, the token is added,
 * and the map goes to the service's fetchGiftInfo call.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.contract.CouponPayContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class CouponPayModel implements CouponPayContract$Model {

    @Override
    public final Observable<GiftInfoBean> prepayCoupon(ReqOrderPrepayBean param) {
        Map<String, Object> params = JsonUtils.toMap(param);
        params.put("token", AppConfig.token);
        // The reply is typed as GiftInfoBean rather than an order bean.
        return CommonUtils.composeObservable(MiscUtils.wrapRequest(11, ApiClient.getInstance().service.fetchGiftInfo(params)));
    }
}
