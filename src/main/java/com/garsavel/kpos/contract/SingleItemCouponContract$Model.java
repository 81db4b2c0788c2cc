/*
 * Declares the two calls of single-item coupon handling, applying a coupon to an item and paying
 * for it, each returned as an Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;

import app.base.BaseModel;

import rx.Observable;

public interface SingleItemCouponContract$Model extends BaseModel {

    rx.Observable<PayBean> paySingleItemCoupon(ReqPayBean body);
    Observable<SingleItemCouponResponseBean> applySingleItemCoupon(ReqSingleItemCouponBean body);
}
