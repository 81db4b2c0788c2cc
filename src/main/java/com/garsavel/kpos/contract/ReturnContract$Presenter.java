/*
 * Abstract presenter pairing ReturnOrderView as its view with the return model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ReturnOrderView;

import app.base.BasePresenter;

public abstract class ReturnContract$Presenter extends BasePresenter<ReturnOrderView, ReturnContract$Model>{
}
