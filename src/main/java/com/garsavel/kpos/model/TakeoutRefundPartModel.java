/*
 * Submits, cancels and looks up partial refunds on take-out orders through the ApiClient service.
 * The submit path flattens a request bean into a field map and adds the token, while the other two
 * pass AppConfig.token as a plain argument. Each reply goes through a MiscUtils or TextViewUtils
 * helper and then CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqTakeoutReturnGoodBean;
import com.garsavel.kpos.bean.TakeoutRefundPartBean;
import com.garsavel.kpos.contract.TakeoutRefundPartContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class TakeoutRefundPartModel implements TakeoutRefundPartContract$Model {
    @Override
    public Observable<TakeoutRefundPartBean> submitRefundPart(ReqTakeoutReturnGoodBean bean) {
        Map<String, Object> map = JsonUtils.toMap(bean);
        // The token is put after toMap, so it replaces any token key that the bean's fields
        // produced.
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(TextViewUtils.mapObservable(26,
                ApiClient.getInstance().service.submitRefundPart(map)));
    }

    @Override
    public Observable<BaseBean> cancelRefundPart() {
        // Takes no order or goods id; the token is the only value sent with this request.
        return CommonUtils.composeObservable(MiscUtils.mapObservable(29,
                ApiClient.getInstance().service.cancelRefundPart(AppConfig.token)));
    }

    @Override
    public Observable<TakeoutRefundPartBean> getRefundPartInfo(String order_id, String order_goods_id) {
        return CommonUtils.composeObservable(MiscUtils.mapResponse(25,
                ApiClient.getInstance().service.getRefundPartInfo(AppConfig.token, order_id, order_goods_id)));
    }
}
