/*
 * Dialog callback for InventoryOperateActivity: the second button asks notifyHelper for an
 * "order_delete" authorization, and the result goes to an InventoryDeleteAuthCallback that holds
 * this task.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ReqAuthBean;

import callback.NotifyCallback;

public final class InventoryDeleteAuthTask extends NotifyCallback {
 public final InventoryOperateActivity activity;

 public InventoryDeleteAuthTask(InventoryOperateActivity activity) {
  super(9);
  this.activity = activity;
 }

 @Override public final void onSecondButtonClick() {
   ReqAuthBean reqAuthBean = new ReqAuthBean();
   reqAuthBean.type = "order_delete";
   activity.notifyHelper.requestAuth(reqAuthBean, new InventoryDeleteAuthCallback(this));
  }
}
