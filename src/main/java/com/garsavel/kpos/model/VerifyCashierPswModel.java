/*
 * Checks a cashier password by sending it with AppConfig.token to the ApiClient service. The reply
 * is mapped by a ResponseMapperOne into a BaseBean Observable, and the password is not checked or
 * altered here.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.contract.VerifyCashierPswContract$Model;

import app.casting.ResponseMapperOne;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class VerifyCashierPswModel implements VerifyCashierPswContract$Model {
    @Override
    public Observable<BaseBean> verifyCashierPassword(String password) {
        return CommonUtils.composeObservable(ApiClient.getInstance().service.verifyCashierPassword(AppConfig.token, password)
                .map(new ResponseMapperOne(4)));
    }
}
