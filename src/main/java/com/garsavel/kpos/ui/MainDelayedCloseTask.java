/*
 * Serves as an authorization callback for the main screen. Nothing runs until onAuthorized is
 * called.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

/**
 * 触发时打开会员注册页，并发送关闭"更多功能"的消息：
 * <pre>
 *   VipRegisterActivity.startWithCode("2", context, "", 1);
 *   EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
 * </pre>
 */
public final class MainDelayedCloseTask extends AuthorizeListener {

    public final MainActivity activity;

    public MainDelayedCloseTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        // The registration page is started from the main activity's activity field, so that field
        // must be set before authorization completes.
        VipRegisterActivity.startWithCode("2",
                activity.activity, "", 1);
        // The close message is posted after the registration page has been started.
        EventBusHelper.post(
                new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
