/*
 * Model interface with a single call that reports a ReqReportEventBean and emits a BaseBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqReportEventBean;

import app.base.BaseModel;

import rx.Observable;

public interface EventReportContract$Model extends BaseModel {
    Observable<BaseBean> reportEvent(ReqReportEventBean req);
}
