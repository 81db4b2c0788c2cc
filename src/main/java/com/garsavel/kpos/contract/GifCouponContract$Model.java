/*
 * Model interface that fetches a GiftCouponBean for acctId and amtType strings.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.GiftCouponBean;

import app.base.BaseModel;

import rx.Observable;

public interface GifCouponContract$Model extends BaseModel {
    Observable<GiftCouponBean> getGiftCoupon(String acctId, String amtType);
}
