/*
 * Fetches the AI item list for the current AppConfig.token and returns it as an Observable of
 * AiItemBean after wrapping and composing the service call.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.AiItemBean;
import com.garsavel.kpos.contract.AiItemContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class AiItemModel implements AiItemContract$Model{

    @Override
    public final Observable<AiItemBean> getAiItem() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(11, client.service.getAiItem(AppConfig.token)));
    }
}
