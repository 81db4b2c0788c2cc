/*
 * Model interface with two RxJava 1 calls: one fetches SystemAboutBean for a ReqPosInfoBean, the
 * other sends a feedback string.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqPosInfoBean;
import com.garsavel.kpos.bean.SystemAboutBean;

import app.base.BaseModel;

import rx.Observable;

public interface AboutContract$Model extends BaseModel {
    Observable<SystemAboutBean> getSystemAbout(ReqPosInfoBean req);

    Observable<BaseBean> sendFeedback(String content);
}
