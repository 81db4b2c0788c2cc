/*
 * Abstract presenter pairing RechargePrintCallback as its view with the recharge print model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.RechargePrintCallback;

import app.base.BasePresenter;

public abstract class OrderRechargeContract$Presenter extends BasePresenter<RechargePrintCallback, OrderRechargeContract$Model>{
}
