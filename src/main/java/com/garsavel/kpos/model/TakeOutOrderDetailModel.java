/*
 * Fetches one take-out order's detail by order id through the ApiClient service, sending the
 * AppConfig.token read at call time, and returns the reply after MiscUtils.mapObservable and
 * CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.TakeOutOrderDetailBean;
import com.garsavel.kpos.contract.TakeOutOrderDetailContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class TakeOutOrderDetailModel implements TakeOutOrderDetailContract$Model {
    @Override
    public Observable<TakeOutOrderDetailBean> getTakeOutOrderDetail(String orderId) {
        return CommonUtils.composeObservable(MiscUtils.mapObservable(27,
                ApiClient.getInstance().service.getTakeOutOrderDetail(AppConfig.token, orderId)));
    }
}
