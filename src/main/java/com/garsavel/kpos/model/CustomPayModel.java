/*
 * Handles custom payment methods: one call fetches the input a pay type needs, the other submits
 * the payment with its number and a JSON string. Both send the current AppConfig.token first.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.CustomPayBean;
import com.garsavel.kpos.bean.CustomPayInputBean;
import com.garsavel.kpos.contract.CustomPayContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class CustomPayModel implements CustomPayContract$Model {

    @Override
    public final Observable<CustomPayBean> customPay(String payType,String customPayNo,String customJson) {
        ApiClient client = ApiClient.getInstance();
        // customJson is forwarded as a raw string; this class neither builds nor checks it.
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(14, client.service.customPay(AppConfig.token,payType,customPayNo,customJson)));
    }

    @Override
    public final Observable<CustomPayInputBean> getCustomPayInput(String custom_pay_type, String remark) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(12, client.service.getCustomPayInput(AppConfig.token, custom_pay_type, remark)));
    }
}
