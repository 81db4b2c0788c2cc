/*
 * Abstract presenter pairing ReturnPayView as its view with the refund model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ReturnPayView;

import app.base.BasePresenter;

public abstract class RefundContract$Presenter extends BasePresenter<ReturnPayView, RefundContract$Model>{
}
