/*
 * Presenter base type that binds TakeOutOrderDetailCallback to the order detail Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.TakeOutOrderDetailCallback;

import app.base.BasePresenter;

public abstract class TakeOutOrderDetailContract$Presenter extends BasePresenter<TakeOutOrderDetailCallback, TakeOutOrderDetailContract$Model> {
}
