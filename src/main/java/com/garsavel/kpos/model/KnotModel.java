package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.KnotBean;
import com.garsavel.kpos.contract.KnotContract$Model;

import rx.Observable;

import api.ApiClient;

public class KnotModel implements KnotContract$Model {
    /**
     * The request carries only the four filter values and no token. They are forwarded unchanged,
     * in start, end, shift, keep order.
     */
    @Override
    public Observable<KnotBean> getKnot(String start_time, String end_time,String shift_no ,String keep ) {
        Observable<KnotBean> initialObservable = ApiClient.getInstance().service.getKnot(start_time, end_time,shift_no,keep);
        // 将每个结果强制转换为 KnotBean
        Observable<KnotBean> transformedObservable = initialObservable
        .map(knotBean -> knotBean);
        return CommonUtils.composeObservable(transformedObservable);
    }
}
