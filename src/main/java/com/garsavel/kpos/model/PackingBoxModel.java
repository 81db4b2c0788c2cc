/*
 * Queries and adds packing boxes for an order through the shared ApiClient service. The query
 * sends the token and orderId directly. The add call flattens a ReqPackingBoxBean into a map and
 * adds the token before posting, and both results are wrapped by CommonUtils.exceptionTransformer.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.AddPackingBoxResultBean;
import com.garsavel.kpos.bean.PackingBoxResultBean;
import com.garsavel.kpos.bean.ReqPackingBoxBean;
import com.garsavel.kpos.contract.PackingBoxContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class PackingBoxModel implements PackingBoxContract$Model {

    @Override
    public Observable<PackingBoxResultBean> queryPackingBoxResult(String orderId) {
        return CommonUtils.exceptionTransformer(MiscUtils.mapResult(23, ApiClient.getInstance().service.fetchPackingBoxResult(AppConfig.token,orderId)));
    }

    @Override
    public Observable<AddPackingBoxResultBean> addPackingBox(ReqPackingBoxBean bean) {
        Map<String, Object> jsonParams = JsonUtils.toMap(bean);
        // Put after toMap so the current token wins over any token field the bean carried.
        jsonParams.put("token", AppConfig.token);
       return CommonUtils.exceptionTransformer(TextViewUtils.castResponse(21, ApiClient.getInstance().service.postAddPackingBox(jsonParams)));
    }
}
