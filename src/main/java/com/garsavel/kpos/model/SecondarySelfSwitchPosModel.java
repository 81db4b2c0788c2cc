/*
 * Switches the self-service POS to the one identified by autoId. switchSelfPos sends
 * AppConfig.token and autoId, and the reply comes back as an Observable of BaseBean through
 * MiscUtils.transformResult and CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.contract.SecondarySelfSwitchPosContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class SecondarySelfSwitchPosModel implements SecondarySelfSwitchPosContract$Model {

    public SecondarySelfSwitchPosModel() {
    }

    @Override
    public final Observable<BaseBean> switchSelfPos(String autoId) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.transformResult(8, client.service.switchSelfPos(AppConfig.token, autoId)));
    }
}
