/*
 * Model interface with three authorization calls, each returning an RxJava 1 Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.AuthorizeBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqReInitAuthBean;

import app.base.BaseModel;

import rx.Observable;

public interface AuthorizeContract$Model extends BaseModel {
    Observable<BaseBean> reInitAuthorize(ReqReInitAuthBean req);

    Observable<AuthorizeBean> authorize(String authCode, String mid, String tid, String version);

    /**
     * Identifies by shopId, deviceId and activeId instead of authCode and mid, yet emits the same
     * AuthorizeBean.
     */
    Observable<AuthorizeBean> authorizeOnline(String shopId, String deviceId, String tid, String version, String activeId);
}
