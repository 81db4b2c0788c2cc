/*
 * Fetches take-out settings for one channel number, sending channelNumber alone with no
 * AppConfig.token, unlike the other take-out models here.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.TakeOutConfigBean;
import com.garsavel.kpos.contract.TakeOutConfigContract$Model;

import rx.Observable;

import api.ApiClient;

public class TakeOutConfigModel implements TakeOutConfigContract$Model {
    @Override
    public final Observable<TakeOutConfigBean> getTakeOutConfig(String channelNumber) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.wrap(MiscUtils.mapResult(22, client.service.getTakeOutConfig(channelNumber)));
    }
}
