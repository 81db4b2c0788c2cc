/*
 * Abstract presenter pairing VipPayView as its view with the recharge detail model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.VipPayView;

import app.base.BasePresenter;

public abstract class RechargeDetailContract$Presenter extends BasePresenter<VipPayView, RechargeDetailContract$Model>{
}
