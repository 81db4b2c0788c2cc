/*
 * Declares the calls behind editing a cart item. They load the item, its attributes, salespeople
 * and credits exchange options, then save the update.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

import rx.Observable;

public interface UpdateItemContract$Model extends BaseModel {

    /**
     * hasItemCoupon is passed as a String, not a boolean.
     */
    rx.Observable<com.garsavel.kpos.bean.UpdateItemBean> getUpdateItem(String id, String itemId, String hasItemCoupon);

    /**
     * Returns a raw Observable, so attribute items arrive untyped and must be cast.
     */
    Observable queryItemAttributes(String storeId, String department);

    rx.Observable<com.garsavel.kpos.bean.SalespersonBean> getSalesperson(String storeId);

    rx.Observable<com.garsavel.kpos.bean.CreditsExchangeBean> getCreditsExchange();

    rx.Observable<com.garsavel.kpos.bean.UpdateItemBean> updateItem(com.garsavel.kpos.bean.ReqUpdateItemBean req);
}
