/*
 * Abstract presenter base that pairs TabsView with the inventory-operation model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.TabsView;

import app.base.BasePresenter;

public abstract class InventoryOperateContract$Presenter extends BasePresenter<TabsView, InventoryOperateContract$Model> {

}
