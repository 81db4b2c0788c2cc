/*
 * Sends two member-password requests through the shared ApiClient service, mapping each result and
 * wrapping the chain with CommonUtils.composeObservable. Only submitPasswordUpdate adds
 * AppConfig.token itself. updatePassword passes its four strings straight through.
 */
package com.garsavel.kpos.model;

import app.typing.CommonUtils;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.VipUpdatePasswordBean;
import com.garsavel.kpos.bean.VipUpdatePsdReqBean;
import com.garsavel.kpos.contract.VipPasswordContract$Model;

import java.util.Map;

import app.casting.ResponseMapperOne;
import app.casting.ResponseMapperThree;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class VipPasswordModel implements VipPasswordContract$Model {
    /**
     * 修改会员密码
     */
    @Override
    public final Observable<BaseBean> updatePassword(String userCode, String cardCode, String oldPsw, String newPsw) {
        // Checks a member password (v1/vip/password): the four values go out as token, vip_no, code
        // and scene; callers pass AppConfig.token first.
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .vipPassword(userCode, cardCode, oldPsw, newPsw).map(new ResponseMapperOne(12)));
    }

    /**
     * 提交会员修改密码
     */
    @Override
    public final Observable<VipUpdatePasswordBean> submitPasswordUpdate(VipUpdatePsdReqBean reqBean) {
        Map<String, Object> map = JsonUtils.toMap(reqBean);
        // The token overrides any "token" key from the bean because it is put after toMap.
        // updatePassword, by contrast, never reads AppConfig.token.
        map.put("token", AppConfig.token);
        return CommonUtils.composeObservable(ApiClient.getInstance().service
                .changeVipPassword(map).map(new ResponseMapperThree(9)));
    }
}
