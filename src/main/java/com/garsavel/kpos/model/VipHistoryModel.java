/*
 * Loads history records for the filters in a ReqConsumeBean. The bean is flattened by
 * JsonUtils.toMap, AppConfig.token is added after that so it overrides any bean key of the same
 * name, and the map goes to the ApiClient service. The reply is mapped with ResponseMapperThree,
 * then passed through CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.ReqConsumeBean;
import com.garsavel.kpos.bean.RespVipHistoryBean;
import com.garsavel.kpos.contract.VipHistoryContract$Model;

import java.util.Map;

import app.casting.ResponseMapperThree;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class VipHistoryModel implements VipHistoryContract$Model {
    @Override
    public Observable<RespVipHistoryBean> getVipHistory(ReqConsumeBean reqConsumeBean) {
        Map<String, Object> map = JsonUtils.toMap(reqConsumeBean);
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service.getVipHistory(map)
                .map(new ResponseMapperThree(4)));
    }
}
