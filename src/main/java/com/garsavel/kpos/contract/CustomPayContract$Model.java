/*
 * Model interface with two calls keyed by payType and payWay: one emits CustomPayInputBean, the
 * other pays with an authCode and emits CustomPayBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.CustomPayBean;
import com.garsavel.kpos.bean.CustomPayInputBean;

import app.base.BaseModel;

import rx.Observable;

public interface CustomPayContract$Model extends BaseModel {
    Observable<CustomPayInputBean> getCustomPayInput(String payType, String payWay);

    Observable<CustomPayBean> customPay(String payType, String payWay, String authCode);
}
