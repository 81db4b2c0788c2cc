/*
 * Binds OrderQueryCallback as the view and the order query list model, and requires subclasses to
 * implement reprinting.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.OrderQueryCallback;

import app.base.BasePresenter;
import com.garsavel.kpos.bean.ReqReprintBean;

public abstract class OrderQueryListContract$Presenter extends BasePresenter<OrderQueryCallback, OrderQueryListContract$Model>{
  public abstract void reprintOrder(ReqReprintBean reqReprintBean);
}
