/*
 * Looks up another device by sn and deviceTypeCode through the shared ApiClient service, sending
 * the current AppConfig.token. The reply is converted by MiscUtils.mapResponse and wrapped by
 * CommonUtils.exceptionTransformer.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.contract.OtherDeviceContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class OtherDeviceModel implements OtherDeviceContract$Model {

    @Override
    public Observable<OtherDeviceBean> queryOtherDevice(String sn, String deviceTypeCode) {
        return CommonUtils.exceptionTransformer(MiscUtils.mapResponse(20, ApiClient.getInstance().service.getOtherDevice(AppConfig.token,sn,deviceTypeCode)));
    }
}
