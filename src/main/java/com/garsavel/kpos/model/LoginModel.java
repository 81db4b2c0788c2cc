/*
 * Issues the login-related requests as Rx observables: fetching the last login, logging in with a
 * request bean, and loading system information. Each result passes through a MiscUtils or
 * TextViewUtils mapping step and then CommonUtils.composeObservable before the caller receives it.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import api.ApiClient;
import api.AppConfig;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.ReqLoginBean;
import com.garsavel.kpos.bean.ReqPosInfoBean;
import com.garsavel.kpos.bean.SystemAboutBean;
import com.garsavel.kpos.contract.LoginContract$Model;

import java.util.Map;

import rx.Observable;

public class LoginModel implements LoginContract$Model {
    @Override
    public Observable<LoginBean> getLastLogin() {
        // Sends the fixed send_no value "0" to the service's getLogin call, and no token goes with
        // it.
        return CommonUtils.composeObservable(MiscUtils.mapResult(3, ApiClient.getInstance().service.getLogin("0")));
    }
    @Override
    public Observable<LoginBean> login(ReqLoginBean requestBean) {  //登录
        Map<String, Object> postData = JsonUtils.toMap(requestBean);
        // Unlike getSystemAbout, the login body carries only the bean's fields, with no
        // AppConfig.token added.
        return CommonUtils.composeObservable(MiscUtils.mapResponse(1, ApiClient.getInstance().service.login(postData)));
    }


    @Override
    public Observable<SystemAboutBean> getSystemAbout(ReqPosInfoBean requestBean) {
        Map<String, Object> postData = JsonUtils.toMap(requestBean);
        postData.put("token", AppConfig.token);
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(1, ApiClient.getInstance().service.getSystemAbout(postData)));
    }
}
