/*
 * Once authorization succeeds, navigates from the main activity to VipIntegralDumpActivity and
 * then posts close_more_function_delayed, the same order the shift-knot listener uses.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;

public final class MainVipIntegralDumpListener extends AuthorizeListener {
    public final MainActivity outer;

    public MainVipIntegralDumpListener(MainActivity mainActivity) {
        this.outer = mainActivity;
    }

    @Override
    public final void onAuthorized() {
        this.outer.navigateTo(VipIntegralDumpActivity.class);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
