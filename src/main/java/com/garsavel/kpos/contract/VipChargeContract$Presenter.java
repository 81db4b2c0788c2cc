package com.garsavel.kpos.contract;

import app.kpos.view.VipChargeCallback;

import app.base.BasePresenter;

/**
 * Binds VipChargeCallback as the view type and the recharge Model as BasePresenter's model type.
 */
public abstract class VipChargeContract$Presenter extends BasePresenter<VipChargeCallback, VipChargeContract$Model> {
}
