/*
 * Declares member search and checkout calls: list search, detail lookup, password reset, full
 * payment, payment confirmation info, gift coupons, member payment and top items. Each returns an
 * RxJava Observable, typed except for fullPay.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqFullPayBean;
import com.garsavel.kpos.bean.ReqResetVipPwdBean;
import com.garsavel.kpos.bean.ReqTopItemBean;
import com.garsavel.kpos.bean.ReqVipDetailBean;
import com.garsavel.kpos.bean.ReqVipPayBean;
import com.garsavel.kpos.bean.RespTopItemBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.bean.VipSureBean;

import app.base.BaseModel;

import rx.Observable;

/**
 * vip搜索 Model 层定义
 */
public interface VipSearchContract$Model extends BaseModel {

    Observable<VipSearchListBean> searchVipList(VipListReqBean req);

    Observable<BaseBean> resetPassword(ReqResetVipPwdBean req);

    /**
     * This is a raw Observable, so the payment result reaches subscribers as Object and must be
     * cast.
     */
    Observable fullPay(ReqFullPayBean req);

    /**
     * The amount and ids are passed as strings, so any numeric formatting is up to the caller.
     */
    Observable<VipSureBean> getSureInfo(String vipTypeId, String consumeAmount, String vipManagerId);

    Observable<VipGiftCouponBean> getGiftCoupon(String vipManagerId);

    Observable<VipPayBean> vipPay(ReqVipPayBean reqVipPayBean);

    Observable<VipSearchDetail> getVipDetail(ReqVipDetailBean reqVipPayBean);

    Observable<RespTopItemBean> getTopItems(ReqTopItemBean reqTopItemBean);

}
