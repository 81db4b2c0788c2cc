/*
 * Abstract presenter pairing FreshAmountView as its view with the round-off weight model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.FreshAmountView;

import app.base.BasePresenter;

public abstract class RoundOffWeightContract$Presenter extends BasePresenter<FreshAmountView, RoundOffWeightContract$Model>{
}
