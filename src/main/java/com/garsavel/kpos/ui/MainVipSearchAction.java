/*
 * Once authorization succeeds, opens VipSearchActivity with a request fixed to scene "2.1" and
 * page type "2", then posts a "close_more_function" event on the event bus.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.VipListReqBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class MainVipSearchAction extends AuthorizeListener {
 public final MainActivity activity;

 public MainVipSearchAction(MainActivity activity) {
  this.activity = activity;
 }

 @Override public final void onAuthorized() {
   VipListReqBean reqBean = new VipListReqBean();
   reqBean.scene = "2.1";
   reqBean.pageType = "2";
   VipSearchActivity.start(activity.context, reqBean);
   EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
  }
}
