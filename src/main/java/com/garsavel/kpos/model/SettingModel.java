/*
 * Fetches setting info for a system id without any token, and it casts each emitted item to
 * SettingBean through SettingBeanCaster.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.SettingBean;
import com.garsavel.kpos.contract.SettingContract$Model;

import rx.Observable;

import api.ApiClient;

public class SettingModel implements SettingContract$Model {
    public SettingModel() {
    }

    @Override
    public final Observable<SettingBean> querySettingInfo(String sysId) {
        ApiClient client = ApiClient.getInstance();
        // An item that is not a SettingBean makes the cast throw inside map, and RxJava delivers
        // that as an error to the subscriber.
        return CommonUtils.composeObservable(client.service.getSettingInfo(sysId).map(new SettingBeanCaster()));
    }
}
