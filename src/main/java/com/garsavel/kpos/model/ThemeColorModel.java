/*
 * Asks the ApiClient service for a theme colour, sending AppConfig.token, the fixed value "200"
 * and the caller's colour string. The raw Observable gives subscribers Object.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.contract.ThemeColorContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class ThemeColorModel implements ThemeColorContract$Model {
    @Override
    public Observable getThemeColor(String color) {
        return CommonUtils.composeObservable(MiscUtils.mapResponse(28,
                ApiClient.getInstance().service.getThemeColor(AppConfig.token,"200",color)));
    }
}
