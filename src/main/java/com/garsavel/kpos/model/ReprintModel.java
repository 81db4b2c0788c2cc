/*
 * Requests a bill reprint. The ReqReprintBean is turned into a map, the current AppConfig.token is
 * added under "token" and replaces any such field from the bean, and the map is posted through
 * postReprintBill. The reply goes through MiscUtils.transformResponse and
 * CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.contract.ReprintContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class ReprintModel implements ReprintContract$Model {
    public ReprintModel() {
    }

    @Override
    public final Observable<ReprintBean> reprintBill(ReqReprintBean requestBean) {
        Map<String, Object> map = JsonUtils.toMap(requestBean);
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.transformResponse(1, ApiClient.getInstance().service.postReprintBill(map)));
    }
}
