/*
 * Asks the server whether the current AppConfig.token holds authority for the given system string,
 * returning an Observable of AuthorityResultBean built from ApiClient's service call.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.AuthorityResultBean;
import com.garsavel.kpos.contract.AuthorizeSystemContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class AuthorizeSystemModel implements AuthorizeSystemContract$Model {

    @Override
    public final Observable<AuthorityResultBean> checkAuthority(String system) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(12, client.service.checkAuthority(AppConfig.token,system)));
    }
}
