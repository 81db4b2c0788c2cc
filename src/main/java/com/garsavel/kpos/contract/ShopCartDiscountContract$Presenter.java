/*
 * Presenter base type that pairs DiscountCallback with the cart discount Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.DiscountCallback;

import app.base.BasePresenter;

public abstract class ShopCartDiscountContract$Presenter extends BasePresenter<DiscountCallback, ShopCartDiscountContract$Model> {
}
