/*
 * Fetches a gift coupon for a custom pay number and goods code.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.GiftCouponBean;
import com.garsavel.kpos.contract.GifCouponContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class GifCouponModel implements GifCouponContract$Model {

    @Override
    public final Observable<GiftCouponBean> getGiftCoupon(String customPayNo, String goodsAutoCode) {
        ApiClient client = ApiClient.getInstance();
        // Unlike the calls in the other models that pass the token as an argument, here it comes
        // last, after the pay number and goods code.
        return CommonUtils.composeObservable(MiscUtils.wrapObservable(18, client.service.getGiftCoupon(customPayNo, goodsAutoCode,AppConfig.token )));
    }
}
