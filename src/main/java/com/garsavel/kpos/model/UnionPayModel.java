/*
 * Sends one payment request with a dynamic id, an amount and AppConfig.token to the ApiClient
 * service, then maps the reply with a ResponseMapperOne instance before
 * CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.UnionPayBean;
import com.garsavel.kpos.contract.UnionPayContract$Model;

import app.casting.ResponseMapperOne;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class UnionPayModel implements UnionPayContract$Model {
    @Override
    public Observable<UnionPayBean> getUnionPay(String dynamic_id, String amount) {
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getUnionPay(AppConfig.token, dynamic_id, amount)
                .map(new ResponseMapperOne(2)));
    }
}
