/*
 * Starts a face payment: the prepay bean is converted to a map, the current AppConfig.token is put
 * in, and the service's prePayFace Observable is wrapped by TextViewUtils and composed before it
 * is returned.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.ReqPreFacePay;
import com.garsavel.kpos.bean.RespFacePrePay;
import com.garsavel.kpos.contract.FacePayContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class FacePayModel implements FacePayContract$Model{


    @Override
    public final Observable<RespFacePrePay> prePayFace(ReqPreFacePay param) {
        Map<String, Object> params = JsonUtils.toMap(param);
        params.put("token", AppConfig.token);
        return CommonUtils.composeObservable(TextViewUtils.wrapObservable(18, ApiClient.getInstance().service.prePayFace(params)));
    }
}
