/*
 * Abstract presenter pairing OrderSyncCallback as its view with the order sync model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.OrderSyncCallback;

import app.base.BasePresenter;

public abstract class OrderSyncContract$Presenter extends BasePresenter<OrderSyncCallback, OrderSyncContract$Model>{
}
