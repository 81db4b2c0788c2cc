/*
 * Sends a new shift date string with the current AppConfig.token to the service and returns the
 * BaseBean reply as an Observable; the date is passed on without any check.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.contract.ChangeShiftDateContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class ChangeShiftDateModel implements ChangeShiftDateContract$Model {

    @Override
    public final Observable<BaseBean> changeShiftDate(String date) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.wrapObservable(10, client.service.changeShiftDate(AppConfig.token,date)));
    }
}
