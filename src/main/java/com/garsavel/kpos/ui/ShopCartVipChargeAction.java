package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import app.ui.window.EventBusHelper;

import com.welterex.common.basebean.EventBusMessageBean;

/**
 * Runs after member recharge is authorized from the shopping cart: it opens VipChargeActivity and
 * then posts an event that closes the more-functions popup.
 */
public final class ShopCartVipChargeAction extends AuthorizeListener {
    public final ShopCartActivity activity;

    public ShopCartVipChargeAction(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        activity.navigateTo(VipChargeActivity.class);
        // 关闭更多功能弹窗
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
