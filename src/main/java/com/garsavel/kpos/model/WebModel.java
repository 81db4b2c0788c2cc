/*
 * Sends a scale weight to the server as one JSON string together with the session token, and
 * returns the mapped result wrapped by CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqWebScaleWeightBean;
import com.garsavel.kpos.contract.WebContract$Model;

import app.casting.ResponseMapperThree;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class WebModel implements WebContract$Model {
    /**
     * 发送秤的重量
     */
    @Override
    public final Observable<BaseBean> sendScaleWeight(ReqWebScaleWeightBean bean) {
        // The bean is serialized whole by JsonUtils.toJson into a single argument, rather than
        // split into map entries like the other requests.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .queryWeight(AppConfig.token, JsonUtils.toJson(bean)).map(new ResponseMapperThree(12)));
    }
}
