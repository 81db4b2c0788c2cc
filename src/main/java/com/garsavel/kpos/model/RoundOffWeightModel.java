/*
 * Looks up fresh-item data. queryItemPlu fetches an item by its PLU code together with
 * AppConfig.token. queryItemFreshAmt posts a ReqItemFreshAmtBean map with the token added and
 * returns RespItemFreshAmtBean. Both replies pass through a MiscUtils helper and
 * CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.ItemPluBean;
import com.garsavel.kpos.bean.ReqItemFreshAmtBean;
import com.garsavel.kpos.bean.RespItemFreshAmtBean;
import com.garsavel.kpos.contract.RoundOffWeightContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class RoundOffWeightModel implements RoundOffWeightContract$Model {
    public RoundOffWeightModel() {
    }

    @Override
    public final Observable<RespItemFreshAmtBean> queryItemFreshAmt(ReqItemFreshAmtBean freshAmtBean) {
        Map<String, Object> map = JsonUtils.toMap(freshAmtBean);
        map.put("token", AppConfig.token);
        // The fully qualified name is the same MiscUtils class that is imported above.
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.mapResponse(4, ApiClient.getInstance().service.getItemFreshAmt(map)));
    }

    @Override
    public final Observable<ItemPluBean> queryItemPlu(String plu) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.transformResponse(2, client.service.getItemPlu(AppConfig.token, plu)));
    }
}
