/*
 * After authorization succeeds, navigates MainActivity to VipChargeActivity and posts the
 * "close_more_function_delayed" event.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

/**
 * “更多”功能中会员充值入口的点击监听器。
 */
public final class VipChargeMoreListener extends AuthorizeListener {
    public final MainActivity activity;

    public VipChargeMoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        activity.navigateTo(VipChargeActivity.class);
        // This tag differs from the "close_more_function" event posted by the shop cart's more
        // listener.
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
