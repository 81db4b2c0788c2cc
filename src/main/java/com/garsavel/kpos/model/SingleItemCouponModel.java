/*
 * Applies and pays for a single-item coupon. Both methods flatten their request bean with
 * JsonUtils.toMap, put the current AppConfig.token under "token" last so it replaces any such
 * entry from the bean, and send the map to the service.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.contract.SingleItemCouponContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class SingleItemCouponModel implements SingleItemCouponContract$Model {
    @Override
    public final Observable<SingleItemCouponResponseBean> applySingleItemCoupon(ReqSingleItemCouponBean reqSingleItemCouponBean) {
        Map<String, Object> map = JsonUtils.toMap(reqSingleItemCouponBean);
        map.put("token", AppConfig.token);
        return CommonUtils.wrap(app.log.layout.MiscUtils.mapResponse(23, ApiClient.getInstance().service.applySingleItemCoupon(map)));
    }

    /**
     * Payment goes through the general pay service call, and the request holds only ReqPayBean's
     * fields plus the token, so anything from an earlier applySingleItemCoupon reply must be put
     * in the bean by the caller.
     */
    @Override
    public final Observable<PayBean> paySingleItemCoupon(ReqPayBean reqPay) {
        Map<String, Object> map = JsonUtils.toMap(reqPay);
        map.put("token", AppConfig.token);
        return CommonUtils.wrap(MiscUtils.mapResult(21, ApiClient.getInstance().service.pay(map)));
    }
}
