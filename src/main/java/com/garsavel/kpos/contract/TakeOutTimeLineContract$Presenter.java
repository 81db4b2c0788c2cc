/*
 * Presenter base type that binds TakeOutOrderView to the timeline Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.TakeOutOrderView;

import app.base.BasePresenter;

public abstract class TakeOutTimeLineContract$Presenter extends BasePresenter<TakeOutOrderView, TakeOutTimeLineContract$Model> {
}
