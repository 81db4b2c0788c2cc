/*
 * Makes two refund-related server calls. submitRefundChange sends only AppConfig.token, and
 * returnVipCard posts a ReqVipReturnCardBean as a map with the token added. Both replies pass
 * through a MiscUtils helper and CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqVipReturnCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.contract.RefundChangeContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class RefundChangeModel implements RefundChangeContract$Model {
    public RefundChangeModel() {
    }

    @Override
    public final Observable<BaseBean> submitRefundChange() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.transformResponse(0, client.service.refundChange(AppConfig.token)));
    }

    @Override
    public final Observable<VipReturnCardBean> returnVipCard(ReqVipReturnCardBean request) {
        Map<String, Object> map = JsonUtils.toMap(request);
        // Placed after toMap, so the current token overrides any token field in the bean.
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.transformResult(4, ApiClient.getInstance().service.returnVipCard(map)));
    }
}
