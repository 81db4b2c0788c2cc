/*
 * Reads the shopping-cart discount. getShopCartDiscount sends AppConfig.token to the service and
 * returns the reply as an Observable of ShopCartDiscountBean after MiscUtils.transformResponse and
 * CommonUtils.composeObservable.
 */
package com.garsavel.kpos.model;

import app.log.layout.MiscUtils;

import app.typing.CommonUtils;

import com.garsavel.kpos.bean.ShopCartDiscountBean;
import com.garsavel.kpos.contract.ShopCartDiscountContract$Model;

import rx.Observable;

import api.ApiClient;
import api.AppConfig;

public class ShopCartDiscountModel implements ShopCartDiscountContract$Model {
    public ShopCartDiscountModel() {
    }

    @Override
    public final Observable<ShopCartDiscountBean> getShopCartDiscount() {
        ApiClient client = ApiClient.getInstance();
        return CommonUtils.composeObservable(MiscUtils.transformResponse(6, client.service.getShopCartDiscount(AppConfig.token)));
    }
}
