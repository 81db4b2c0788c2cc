/*
 * Abstract presenter base that pairs OrderRestoreCallback with the order model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.OrderRestoreCallback;

import app.base.BasePresenter;

public abstract class OrderContract$Presenter extends BasePresenter<OrderRestoreCallback, OrderContract$Model> {
}
