package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.ReqVipRegisterBean;
import com.garsavel.kpos.bean.VipRegisterInfoBean;
import com.garsavel.kpos.bean.VipRegisterResultBean;
import com.garsavel.kpos.bean.VipSearchDetail;

import app.base.BaseModel;

import rx.Observable;

/**
 * vip注册 Model 层定义
 */
public interface VipRegisterContract$Model extends BaseModel {

    Observable<VipRegisterInfoBean> getRegisterInfo(String onlineFlag);

    Observable<VipRegisterResultBean> registerVip(ReqVipRegisterBean vipRegisterBean);

    /**
     * Takes the same request bean as registerVip but emits the member's VipSearchDetail: operate
     * "100" reads it, "200" saves the edit.
     */
    Observable<VipSearchDetail> editVipInfo(ReqVipRegisterBean vipRegisterBean);
}
