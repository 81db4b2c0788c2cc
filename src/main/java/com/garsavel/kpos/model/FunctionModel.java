/*
 * Reads the workplace state and sends workplace operations, each sent with the current
 * AppConfig.token.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.OperateWorkplaceBean;
import com.garsavel.kpos.bean.ReqOperateWorkplaceBean;
import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.contract.FunctionContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class FunctionModel implements FunctionContract$Model {

    @Override
    public final Observable<OperateWorkplaceBean> operateWorkplace(ReqOperateWorkplaceBean param) {
        // The operation bean is converted to a map and the token added, then the map is sent as
        // the request parameters to operateWorkplace.
        Map<String, Object> params = JsonUtils.toMap(param);
        params.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(TextViewUtils.wrapObservable(19, client.service.operateWorkplace(params)));
    }

    @Override
    public final Observable<WorkplaceBean> getWorkplace() {
        ApiClient client = ApiClient.getInstance();
        // The read needs only the token and returns a WorkplaceBean.
        return CommonUtils.composeObservable(MiscUtils.wrapRequest(16, client.service.getWorkplace(AppConfig.token)));
    }
}
