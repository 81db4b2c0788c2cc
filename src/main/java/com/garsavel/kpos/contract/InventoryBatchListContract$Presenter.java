/*
 * Abstract presenter base that pairs InventoryCallback with the inventory batch-list model
 * interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.InventoryCallback;

import app.base.BasePresenter;

public abstract class InventoryBatchListContract$Presenter extends BasePresenter<InventoryCallback, InventoryBatchListContract$Model> {

}
