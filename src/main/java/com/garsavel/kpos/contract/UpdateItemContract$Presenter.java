/*
 * Presenter base type that binds CreditsExchangeView to the item update Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.CreditsExchangeView;

import app.base.BasePresenter;

public abstract class UpdateItemContract$Presenter extends BasePresenter<CreditsExchangeView, UpdateItemContract$Model> {
}
