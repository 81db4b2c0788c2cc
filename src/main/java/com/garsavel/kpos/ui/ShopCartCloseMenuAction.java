/*
 * After authorization, ShopCartActivity navigates to VipIntegralDumpActivity and then posts a
 * "close_more_function_delayed" event on the event bus.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class ShopCartCloseMenuAction extends AuthorizeListener {
 public final ShopCartActivity activity;

 public ShopCartCloseMenuAction(ShopCartActivity activity) {
  this.activity = activity;
 }

 @Override public final void onAuthorized() {
   activity.navigateTo(VipIntegralDumpActivity.class);
   EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
  }
}
