/*
 * Declares the partial refund calls for take-out orders: reading refund info, submitting returned
 * goods, or cancelling.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface TakeoutRefundPartContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.TakeoutRefundPartBean> submitRefundPart(com.garsavel.kpos.bean.ReqTakeoutReturnGoodBean req);
    /**
     * Takes no arguments, so which refund it cancels is decided outside this signature.
     */
    rx.Observable<com.garsavel.kpos.bean.BaseBean> cancelRefundPart();

    rx.Observable<com.garsavel.kpos.bean.TakeoutRefundPartBean> getRefundPartInfo(String str, String str2);
}
