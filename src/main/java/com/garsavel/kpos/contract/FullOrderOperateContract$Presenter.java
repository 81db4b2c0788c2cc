/*
 * Abstract presenter whose view type is OrderDiscountCallback, paired with
 * FullOrderOperateContract$Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.OrderDiscountCallback;

import app.base.BasePresenter;

public abstract class FullOrderOperateContract$Presenter extends BasePresenter<OrderDiscountCallback, FullOrderOperateContract$Model> {
}
