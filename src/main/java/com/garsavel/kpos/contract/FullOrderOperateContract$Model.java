/*
 * Model interface with three whole-order calls (discount, allowance and bargain), each emitting
 * its own bean through RxJava 1.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderBargainBean;
import com.garsavel.kpos.bean.OrderDiscountBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;

import app.base.BaseModel;

import rx.Observable;

public interface FullOrderOperateContract$Model extends BaseModel {
    Observable<OrderDiscountBean> discountOrder(String id, String logId, String openId);

    Observable<OrderAllowanceBean> allowOrder(ReqOrderAllowance req);

    /**
     * Shares id and logId with discountOrder but takes a String amount instead of openId.
     */
    Observable<OrderBargainBean> bargainOrder(String id, String logId, String amount);
}
