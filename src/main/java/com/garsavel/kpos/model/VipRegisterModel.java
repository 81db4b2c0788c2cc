/*
 * Fetches registration info, submits a member registration and sends member reads or edits. Every
 * call carries AppConfig.token, either as an argument or as a "token" entry in a map built from
 * the request bean. Each maps its response and wraps the chain with CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.ReqVipRegisterBean;
import com.garsavel.kpos.bean.VipRegisterInfoBean;
import com.garsavel.kpos.bean.VipRegisterResultBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.contract.VipRegisterContract$Model;

import java.util.Map;

import app.casting.ResponseMapperOne;
import app.casting.LimitedQueue;
import app.casting.ResponseMapperFour;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class VipRegisterModel implements VipRegisterContract$Model {
    /**
     * 获取会员登记信息
     */
    @Override
    public final Observable<VipRegisterInfoBean> getRegisterInfo(String topItemStr) {
        // topItemStr is sent unchanged as the second argument, after the token.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .registerInfo(AppConfig.token, topItemStr).map(new ResponseMapperOne(13)));
    }

    /**
     * 提交会员登记
     */
    @Override
    public final Observable<VipRegisterResultBean> registerVip(ReqVipRegisterBean reqBean) {
        Map<String, Object> map = JsonUtils.toMap(reqBean);
        // Put after toMap so the session token wins over any "token" value from the bean.
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .queryRegister(map).map(new ResponseMapperFour(9)));
    }

    /**
     * 会员信息读取(operate 100)/修改(operate 200)
     */
    @Override
    public final Observable<VipSearchDetail> editVipInfo(ReqVipRegisterBean bean) {
        // This takes the same bean type as registerVip: the edit form sends the same fields.
        Map<String, Object> map = JsonUtils.toMap(bean);
        map.put("token", AppConfig.token);
        // The request goes to vipModify and emits VipSearchDetail, the type that changeCard and
        // getVipDetail also emit, mapped here with LimitedQueue(11).
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .vipModify(map).map(new LimitedQueue(11)));
    }
}
