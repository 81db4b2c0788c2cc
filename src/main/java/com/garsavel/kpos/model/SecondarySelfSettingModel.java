/*
 * Manages unattended self-service binding for a secondary device: it reads branch info, binds with
 * a ReqUnattendedBindBean, unbinds by shop auto id, and requests the self-service config. Every
 * call carries AppConfig.token, either as an argument or, for bindUnattended, as a "token" entry
 * added to the bean's map. Replies pass through a numbered helper and
 * CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqUnattendedBindBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.UnattendedBandBranchInfoBean;
import com.garsavel.kpos.contract.SecondarySelfSettingContract$Model;

import java.util.Map;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class SecondarySelfSettingModel implements SecondarySelfSettingContract$Model {
    public SecondarySelfSettingModel() {
    }

    @Override
    public final Observable<BaseBean> unbindSelfDevice(String unattendShopAutoId) {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.transformResponse(4, client.service.unbindSelfDevice(AppConfig.token, unattendShopAutoId)));
    }

    @Override
    public final Observable<BaseBean> bindUnattended(ReqUnattendedBindBean bind) {
        Map<String, Object> map = JsonUtils.toMap(bind);
        // Put after toMap, so the current token overrides any token field in the bind request.
        map.put("token", AppConfig.token);
        ApiClient client = ApiClient.getInstance();
        // The fully qualified name is the imported app.log.layout.MiscUtils class.
        return CommonUtils.composeObservable(app.log.layout.MiscUtils.mapResponse(6, client.service.bindUnattended(map)));
    }

    @Override
    public final Observable<UnattendedBandBranchInfoBean> queryUnattendedBranch() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.transformResult(7, client.service.getUnattendedBranch(AppConfig.token)));
    }

    @Override
    public final Observable<SecondarySelfConfigInfoBean> requestSecondarySelfConfig(String operate, String reqData) {
        ApiClient client = ApiClient.getInstance();
        // operate and reqData are passed through unchanged after the token, so the caller alone
        // sets their format.
        return CommonUtils.composeObservable(TextViewUtils.mapResponse(4, client.service.getSecondarySelfConfig(AppConfig.token, operate, reqData)));
    }
}
