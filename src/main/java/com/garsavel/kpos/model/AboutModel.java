/*
 * Sends the about screen's two requests, feedback and the system about query, each through
 * ApiClient's service with the current AppConfig.token.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqPosInfoBean;
import com.garsavel.kpos.bean.SystemAboutBean;
import com.garsavel.kpos.contract.AboutContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class AboutModel implements AboutContract$Model {

    @Override
    public final Observable<BaseBean> sendFeedback(String msg) {
        ApiClient client = ApiClient.getInstance();
        // The token and message go to the service's deleteData call, and the result is wrapped
        // with wrapRequest rather than wrapObservable.
        return CommonUtils.composeObservable(MiscUtils.wrapRequest(6, client.service.deleteData(AppConfig.token,msg)));
    }

    @Override
    public final Observable<SystemAboutBean> getSystemAbout(ReqPosInfoBean param) {
        Map<String, Object> params = JsonUtils.toMap(param);
        // The token is added after conversion, so it replaces any token key the bean already
        // produced.
        params.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(8, ApiClient.getInstance().service.getSystemAbout(params)));
    }
}
