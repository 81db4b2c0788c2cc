/*
 * Single call that fetches the cart's discount details as an Observable.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface ShopCartDiscountContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.ShopCartDiscountBean> getShopCartDiscount();
}
