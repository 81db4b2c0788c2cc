/*
 * Abstract presenter pairing ReturnCardCallback as its view with the return card detail model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ReturnCardCallback;

import app.base.BasePresenter;

public abstract class OrderReturnCardDetailContract$Presenter extends BasePresenter<ReturnCardCallback, OrderReturnCardDetailContract$Model>{
}
