/*
 * Fetches the quick menu. A ReqQuickMenuBean becomes a field map, AppConfig.token is added under
 * "token", and the map is posted through getQuickMenu. The reply passes through
 * TextViewUtils.mapResult and then CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.QuickMenuBean;
import com.garsavel.kpos.bean.ReqQuickMenuBean;
import com.garsavel.kpos.contract.QuickMenuContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class QuickMenuModel implements QuickMenuContract$Model {
    public QuickMenuModel() {
    }

    @Override
    public final Observable<QuickMenuBean> queryQuickMenu(ReqQuickMenuBean requestBean) {
        Map<String, Object> map = JsonUtils.toMap(requestBean);
        // Added after toMap, so it overrides any token field in the request bean.
        map.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(TextViewUtils.mapResult(29, client.service.getQuickMenu(map)));
    }
}
