package com.garsavel.kpos.contract;

import app.kpos.view.TakeOutOrderListView;

import app.base.BasePresenter;

/**
 * Binds TakeOutOrderListView as the view type and the takeout list Model as BasePresenter's model
 * type.
 */
public abstract class TakeOutOrderListContract$Presenter extends BasePresenter<TakeOutOrderListView, TakeOutOrderListContract$Model> {
}
