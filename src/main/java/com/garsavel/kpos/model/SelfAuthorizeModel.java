/*
 * Submits a self-service authorization. The ReqSelfAuthBean becomes a map, and AppConfig.token is
 * added under "token" after conversion so it overrides any bean field of that name. The map then
 * goes through selfAuthorize, TextViewUtils.mapResponse and CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqSelfAuthBean;
import com.garsavel.kpos.contract.SelfAuthorizeContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class SelfAuthorizeModel implements SelfAuthorizeContract$Model {
    public SelfAuthorizeModel() {
    }

    @Override
    public final Observable<BaseBean> authorizeSelf(ReqSelfAuthBean requestBean) {
        Map<String, Object> map = JsonUtils.toMap(requestBean);
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(5, ApiClient.getInstance().service.selfAuthorize(map)));
    }
}
