/*
 * After the authorization step succeeds, opens the order query list from the main screen and then
 * posts an event that closes the expanded function page.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class MainOrderQueryAction extends AuthorizeListener {
    public final MainActivity activity;

    public MainOrderQueryAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        activity.navigateTo(OrderQueryListActivity.class);
        //关闭扩展页面
        EventBusHelper.post(new EventBusMessageBean("close_more_function"));
    }
}
