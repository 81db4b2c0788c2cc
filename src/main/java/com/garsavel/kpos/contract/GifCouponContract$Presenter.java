/*
 * Abstract presenter binding GiftCouponCallback to GifCouponContract$Model, adding no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.GiftCouponCallback;

import app.base.BasePresenter;

public abstract class GifCouponContract$Presenter extends BasePresenter<GiftCouponCallback, GifCouponContract$Model> {
}
