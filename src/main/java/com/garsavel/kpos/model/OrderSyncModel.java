/*
 * Sends one sync request naming an operation, with AppConfig.token read at call time. The
 * MiscUtils.mapResult conversion is returned wrapped in CommonUtils.exceptionTransformer.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.OrderSyncBean;
import com.garsavel.kpos.contract.OrderSyncContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class OrderSyncModel implements OrderSyncContract$Model {

    @Override
    public Observable<OrderSyncBean> syncOrder(String operation_name) {
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(22, ApiClient.getInstance().service.postSyncOrder(AppConfig.token,operation_name)));
    }
}
