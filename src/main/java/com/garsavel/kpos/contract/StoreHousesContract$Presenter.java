/*
 * Presenter base type that binds StoreHouseCallback to the store house Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.StoreHouseCallback;

import app.base.BasePresenter;

public abstract class StoreHousesContract$Presenter extends BasePresenter<StoreHouseCallback, StoreHousesContract$Model> {
}
