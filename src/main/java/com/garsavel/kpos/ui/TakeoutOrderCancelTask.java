/*
 * Dialog callback tied to one row of TakeoutOrderListActivity: on the second button it looks up
 * the order at position in the activity's orderList and calls loadTakeOutOrders with that order id
 * and "4".
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.TakeoutOrderListBean;

import callback.NotifyCallback;

public final class TakeoutOrderCancelTask extends NotifyCallback {
 public final TakeoutOrderListActivity.OrderListActionListener activity;

 public final int position;

 public TakeoutOrderCancelTask(TakeoutOrderListActivity.OrderListActionListener activity, int position) {
  super(9);
  this.activity = activity;
  this.position = position;
 }

 @Override public final void onSecondButtonClick() {
   // The position is resolved when the button is pressed, so orderList must still hold that row at
   // the same index.
   TakeoutOrderListBean.DataDTO.ListDTO listDTO = activity.activity.orderList.get(position);
   String order_id = listDTO.order_id;
   activity.activity.presenter.loadTakeOutOrders(order_id, "4");
  }
}
