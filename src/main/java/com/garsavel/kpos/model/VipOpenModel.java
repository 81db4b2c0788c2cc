/*
 * Supports opening a member card: it loads a charge scheme, starts the recharge, pays, queries the
 * payment result by sale record id, and reads an order's pay info by order id. Bean-based calls
 * add AppConfig.token to the map from JsonUtils.toMap, and the id-based calls send no token. Every
 * service method called here is also called by VipChargeModel, only with different mapper
 * instances, so a change to those service methods affects both classes.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqRechargeBeginBean;
import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.contract.VipOpenContract$Model;

import java.util.Map;

import app.casting.ResponseMapperOne;
import app.casting.LimitedQueue;
import app.casting.ResponseMapperThree;
import app.casting.ResponseMapperFour;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class VipOpenModel implements VipOpenContract$Model {
    @Override
    public Observable<VipChargeSchemeBean> getChargeScheme(String scheme, String rule) {
        // scheme and rule fill the two slots that VipChargeModel.getChargeSchemeByPlan fills with
        // type and vip_no.
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getChargeScheme(scheme, rule)
                .map(new ResponseMapperFour(4)));
    }

    @Override
    public Observable<VipChargeSchemeBean> beginRecharge(ReqRechargeBeginBean bean) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        map.put("token", AppConfig.token);
        // vip_no, category_no and recharge_type are put again straight from the bean's fields
        // after toMap, so these keys hold the field values whatever toMap produced for them.
        map.put("vip_no", bean.vip_no );
        map.put("category_no", bean.category_no);
        map.put("recharge_type", bean.recharge_type);
        return CommonUtils.composeObservable(ApiClient.getInstance().service.beginRecharge(map)
                .map(new ResponseMapperOne(8)));
    }

    @Override
    public Observable<PayBean> pay(ReqPayBean bean) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service.pay(map)
                .map(new ResponseMapperThree(5)));
    }

    @Override
    public Observable<PayBean> queryPayResult(String sale_record_id) {
        // Same service call as VipChargeModel.queryVipChargePay, mapped here with LimitedQueue(6).
        return CommonUtils.composeObservable(ApiClient.getInstance().service.queryPayResult(sale_record_id)
                .map(new LimitedQueue(6)));
    }

    /**
     * Raw Observable, so subscribers receive Object. Sends the same request as
     * VipChargeModel.confirmCharge but maps it differently.
     */
    @Override
    public Observable getOpenCardInfo(String order_id) {
        return CommonUtils.composeObservable(ApiClient.getInstance().service.queryOrderPayInfo(order_id, "1")
                .map(new LimitedQueue(7)));
    }
}
