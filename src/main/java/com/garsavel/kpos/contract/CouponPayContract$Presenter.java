/*
 * Abstract presenter binding GiftInfoCallback to CouponPayContract$Model, adding no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.GiftInfoCallback;

import app.base.BasePresenter;

public abstract class CouponPayContract$Presenter extends BasePresenter<GiftInfoCallback, CouponPayContract$Model> {
}
