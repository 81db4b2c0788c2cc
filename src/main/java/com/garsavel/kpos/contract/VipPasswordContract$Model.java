/*
 * Declares two member password calls. One sends a whole request bean; the other passes the phone,
 * online flag, manager id and new password as strings.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.VipUpdatePasswordBean;
import com.garsavel.kpos.bean.VipUpdatePsdReqBean;

import app.base.BaseModel;

import rx.Observable;

/**
 * 会员-密码设置 Model 层定义
 */
public interface VipPasswordContract$Model extends BaseModel {

    Observable<VipUpdatePasswordBean> submitPasswordUpdate(VipUpdatePsdReqBean vipUpdatePsdReqBean);

    Observable<BaseBean> updatePassword(String mobilePhone, String onlineFlag, String vipManagerId, String newPW);
}
