/*
 * Declares login requests returning RxJava 1 Observables. Both login with a request bean and the
 * argument-free last-login fetch yield LoginBean, and system information is read from a POS info
 * request.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.ReqLoginBean;
import com.garsavel.kpos.bean.ReqPosInfoBean;
import com.garsavel.kpos.bean.SystemAboutBean;

import app.base.BaseModel;

import rx.Observable;

public interface LoginContract$Model extends BaseModel {

    Observable<LoginBean> login(ReqLoginBean reqLoginBean);

    Observable<LoginBean> getLastLogin();

    Observable<SystemAboutBean> getSystemAbout(ReqPosInfoBean reqPosInfoBean);
}
