/*
 * Model interface whose one call prepays with a ReqOrderPrepayBean and emits a GiftInfoBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;

import app.base.BaseModel;

import rx.Observable;

public interface CouponPayContract$Model extends BaseModel {
    Observable<GiftInfoBean> prepayCoupon(ReqOrderPrepayBean req);
}
