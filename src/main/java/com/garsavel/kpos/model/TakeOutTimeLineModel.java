/*
 * Fetches the nodes of one take-out order by its id from the ApiClient service, sending
 * AppConfig.token read at call time, and returns them through MiscUtils.mapResponse and
 * CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.TakeOutOrderNodeBean;
import com.garsavel.kpos.contract.TakeOutTimeLineContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class TakeOutTimeLineModel implements TakeOutTimeLineContract$Model {

    @Override
    public Observable<TakeOutOrderNodeBean> getTakeOutOrderNodes(String order_id) {
        return CommonUtils.composeObservable(MiscUtils.mapResponse(27,
                ApiClient.getInstance().service.getTakeOutOrderNodes(AppConfig.token, order_id)));
    }
}
