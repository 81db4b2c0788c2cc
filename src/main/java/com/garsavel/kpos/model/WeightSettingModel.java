/*
 * Requests the electronic scale settings for one service code, with the token and a fixed mode
 * argument, and returns the mapped result.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.garsavel.kpos.contract.WeightSettingContract$Model;

import app.casting.LimitedQueue;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class WeightSettingModel implements WeightSettingContract$Model {
    /**
     * 获取电子秤信息
     *
     * @return observable
     */
    @Override
    public final Observable getWeightSetting(String serviceCode) {
        // The "200" argument is fixed, and only serviceCode varies. The return type is raw, so
        // callers get LimitedQueue(14)'s output untyped.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .queryWeigh(AppConfig.token, "200", serviceCode)
                .map(new LimitedQueue(14)));
    }
}
