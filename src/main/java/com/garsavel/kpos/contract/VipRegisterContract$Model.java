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
     * Takes the same request bean as registerVip but emits a VipSearchDetail rather than a
     * registration result.
     */
    Observable<VipSearchDetail> checkRegisteredVip(ReqVipRegisterBean vipRegisterBean);
}
