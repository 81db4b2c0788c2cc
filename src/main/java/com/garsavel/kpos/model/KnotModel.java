package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.KnotBean;
import com.garsavel.kpos.contract.KnotContract$Model;

import rx.Observable;

import api.ApiClient;

public class KnotModel implements KnotContract$Model {
    /**
     * The request carries only the four values passed in; AppConfig.token is not added. They are
     * forwarded unchanged, in token, knot type, date, flag order.
     */
    @Override
    public Observable<KnotBean> getKnot(String token, String knotType,String date ,String flag ) {
        Observable<KnotBean> initialObservable = ApiClient.getInstance().service.getKnot(token, knotType,date,flag);
        return CommonUtils.composeObservable(initialObservable);
    }
}
