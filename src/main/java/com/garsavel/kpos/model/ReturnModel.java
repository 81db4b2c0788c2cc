/*
 * Goods-return calls: queryReturnOrder looks up a return order by sales sheet number and bracode,
 * and updateReturnGood posts a changed return line as a map with the token added. Both are typed
 * as ReturnOrderBean, and each reply passes through its own numbered helper before
 * CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.ReqReturnUpdateGoodBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.contract.ReturnContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class ReturnModel implements ReturnContract$Model {
    public ReturnModel() {
    }

    @Override
    public final Observable<ReturnOrderBean> updateReturnGood(ReqReturnUpdateGoodBean requestBean) {
        Map<String, Object> map = JsonUtils.toMap(requestBean);
        // Added after toMap, so the current token overrides any token field in the request bean.
        map.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(2, client.service.updateReturnGood(map)));
    }

    @Override
    public final Observable<ReturnOrderBean> queryReturnOrder(String salesSheetNo, String bracode) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.transformResult(5, client.service.getReturnOrder(AppConfig.token, salesSheetNo, bracode)));
    }
}
