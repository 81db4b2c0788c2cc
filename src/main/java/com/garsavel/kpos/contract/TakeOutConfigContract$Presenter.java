/*
 * Presenter base type that binds TakeOutConfigCallback to the take-out config Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.TakeOutConfigCallback;

import app.base.BasePresenter;

public abstract class TakeOutConfigContract$Presenter extends BasePresenter<TakeOutConfigCallback, TakeOutConfigContract$Model> {
}
