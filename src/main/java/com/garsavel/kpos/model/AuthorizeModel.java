/*
 * Runs device authorization: a plain authorize, an online variant that also carries an agent
 * number, and a re-initialization that sends a request bean plus the current token. The first two
 * take their credentials only from their arguments and never read AppConfig.token.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.AuthorizeBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqReInitAuthBean;
import com.garsavel.kpos.contract.AuthorizeContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class AuthorizeModel implements AuthorizeContract$Model {

    @Override
    public final Observable<AuthorizeBean> authorize(String authCode, String posToken, String machine, String source) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.wrapObservable(9, client.service.authorize(authCode,posToken,machine,source)));
    }

    @Override
    public final Observable<AuthorizeBean> authorizeOnline(String authCode, String posToken, String machine, String source, String agentNo) {
        ApiClient client = ApiClient.getInstance();
        // Same arguments as authorize with agentNo appended, sent to the service's authorizeOnline
        // call.
        return CommonUtils.composeObservable(TextViewUtils.wrapObservable(13, client.service.authorizeOnline(authCode,posToken,machine,source,agentNo)));
    }

    @Override
    public final Observable<BaseBean> reInitAuthorize(ReqReInitAuthBean param) {
        Map<String, Object> params = JsonUtils.toMap(param);
        // Only reInitAuthorize adds AppConfig.token, put after the bean is converted so it
        // replaces any token key from the bean.
        params.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.wrapRequest(10, ApiClient.getInstance().service.reInitAuthorize(params)));
    }
}
