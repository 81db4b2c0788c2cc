/*
 * Abstract presenter binding ItemStockView to AddPresetItemContract$Model, adding no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ItemStockView;

import app.base.BasePresenter;

public abstract class AddPresetItemContract$Presenter extends BasePresenter<ItemStockView, AddPresetItemContract$Model> {
}
