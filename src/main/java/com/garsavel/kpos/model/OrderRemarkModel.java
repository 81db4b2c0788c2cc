/*
 * Saves an order remark by posting the request bean as a map with the current AppConfig.token
 * added. Each reply element is cast to OrderRemarkBean by OrderRemarkCaster.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;
import com.garsavel.kpos.contract.OrderRemarkContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class OrderRemarkModel implements OrderRemarkContract$Model {
    @Override
    public Observable<OrderRemarkBean> saveOrderRemark(ReqOrderRemarkBean bean) {
        Map<String,Object> jsonParams = JsonUtils.toMap(bean);
        // put runs after toMap so the current token overrides any bean field of that name.
        jsonParams.put("token", AppConfig.token);
        return CommonUtils.exceptionTransformer(ApiClient.getInstance().service.saveOrderRemark(jsonParams).map(new OrderRemarkCaster()));
    }
}
