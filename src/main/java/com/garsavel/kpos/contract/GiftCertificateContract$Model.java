/*
 * Declares the model side of the gift-certificate flow: coupon lookup by id, coupon selection by
 * request body and order prepayment, each returning an RxJava 1 Observable of a response bean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.bean.ReqVipGiftSelectBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;

import app.base.BaseModel;

import rx.Observable;

public interface GiftCertificateContract$Model extends BaseModel {

    Observable<VipGiftCouponBean> getVipGiftCoupons(String id);

    Observable<VipGiftCouponBean> selectVipGiftCoupons(ReqVipGiftSelectBean body);

    Observable<GiftInfoBean> prepayGiftOrder(ReqOrderPrepayBean body);
}
