/*
 * Single call that loads a member's consumption history for the given request.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface VipHistoryContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.RespVipHistoryBean> getVipHistory(com.garsavel.kpos.bean.ReqConsumeBean req);
}
