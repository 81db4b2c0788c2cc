/*
 * Presenter base type that binds MainCallback as the view and the cart Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.MainCallback;

import app.base.BasePresenter;

public abstract class ShopCartContract$Presenter extends BasePresenter<MainCallback, ShopCartContract$Model> {
}
