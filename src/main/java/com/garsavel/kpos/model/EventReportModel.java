/*
 * Reports an event to the server: the event bean is turned into a map, the current AppConfig.token
 * is added, and the service call's BaseBean reply is returned as an Observable.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.contract.EventReportContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class EventReportModel implements EventReportContract$Model {

    @Override
    public final Observable<BaseBean> reportEvent(ReqReportEventBean param) {
        Map<String, Object> params = JsonUtils.toMap(param);
        params.put("token", AppConfig.token);
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(15, ApiClient.getInstance().service.reportEvent(params)));
    }
}
