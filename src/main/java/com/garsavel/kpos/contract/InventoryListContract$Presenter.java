/*
 * Abstract presenter base that pairs InventoryView with the inventory-list model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.InventoryView;

import app.base.BasePresenter;

public abstract class InventoryListContract$Presenter extends BasePresenter<InventoryView, InventoryListContract$Model> {
}
