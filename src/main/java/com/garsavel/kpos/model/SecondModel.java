/*
 * Registration calls for a secondary POS device. This model never reads AppConfig.token:
 * registerSecondPos takes the token as its last argument, and the other three methods send only
 * the values passed in. Each reply passes through a numbered helper and then
 * CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.RegisterModeBean;
import com.garsavel.kpos.contract.SecondContract$Model;

import rx.Observable;

import api.ApiClient;

public class SecondModel implements SecondContract$Model {
    public SecondModel() {
    }

    @Override
    public final Observable<RegisterBean> registerSecondPos(String lowerId, String saasId, String posNo, String devId, String ip, String port, String bindLowerPos, String token) {
        ApiClient client = ApiClient.getInstance();
        // The eight String arguments go to the service in the order they arrive, so a swapped pair
        // still compiles but sends the wrong fields.
        return CommonUtils.composeObservable(MiscUtils.transformResult(6, client.service.registerSecondPos(lowerId, saasId, posNo, devId, ip, port, bindLowerPos, token)));
    }

    @Override
    public final Observable loadSecondaryConfig(String type) {
        ApiClient client = ApiClient.getInstance();
        // Sends the fixed value "2" with type to pingServer. The return is a raw Observable, so
        // subscribers get untyped items.
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(3, client.service.pingServer("2", type)));
    }

    @Override
    public final Observable<RegisterModeBean> queryRegisterMode(String type) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.transformResponse(3, client.service.getRegisterMode(type)));
    }

    @Override
    public final Observable<RegisterBean> registerSecondaryDevice(String saasId, String posNo, String ip, String port) {
        ApiClient client = ApiClient.getInstance();
        // No token is sent. Only the shop, POS number, ip and port reach the service.
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.mapResponse(5, client.service.registerSecondaryDevice(saasId, posNo, ip, port)));
    }
}
