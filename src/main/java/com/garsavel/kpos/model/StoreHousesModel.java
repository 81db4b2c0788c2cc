/*
 * Fetches storehouses: ReqStoreHouseBean is flattened with JsonUtils.toMap, the current
 * AppConfig.token is put under "token" last so it replaces any such entry from the bean, and the
 * map goes to getStoreHouses, with the reply returned through CommonUtils.wrap.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.ReqStoreHouseBean;
import com.garsavel.kpos.bean.StoreHousesBean;
import com.garsavel.kpos.contract.StoreHousesContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class StoreHousesModel implements StoreHousesContract$Model {
    @Override
    public final Observable<StoreHousesBean> getStoreHouses(ReqStoreHouseBean reqStoreHouseBean) {
        Map<String, Object> map = JsonUtils.toMap(reqStoreHouseBean);
        map.put("token", AppConfig.token);
        return CommonUtils.wrap(MiscUtils.mapResponse(25, ApiClient.getInstance().service.getStoreHouses(map)));
    }
}
