/*
 * Sends a password change for an account; AppConfig.token is read when changePassword runs, so the
 * value at that moment is the one sent.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.contract.AccountPasswordContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class AccountPasswordModel implements AccountPasswordContract$Model {
    @Override
    public final Observable<BaseBean> changePassword(String account, String old_password, String new_password) {
        ApiClient client = ApiClient.getInstance();
        // Arguments go in the order token, account, old password, new password.
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.wrapObservable(6, client.service.changePassword(AppConfig.token, account, old_password, new_password)));
    }
}
