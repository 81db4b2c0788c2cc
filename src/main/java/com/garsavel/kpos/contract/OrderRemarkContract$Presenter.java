/*
 * Abstract presenter pairing OrderRemarkCallback as its view with the order remark model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.OrderRemarkCallback;

import app.base.BasePresenter;

public abstract class OrderRemarkContract$Presenter extends BasePresenter<OrderRemarkCallback, OrderRemarkContract$Model>{
}
