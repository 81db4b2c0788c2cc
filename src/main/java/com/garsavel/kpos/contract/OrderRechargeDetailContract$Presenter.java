/*
 * Abstract presenter pairing QueryRechargeCallback as its view with the recharge detail model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.QueryRechargeCallback;

import app.base.BasePresenter;

public abstract class OrderRechargeDetailContract$Presenter extends BasePresenter<QueryRechargeCallback, OrderRechargeDetailContract$Model>{
}
