package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

import app.ui.window.EventBusHelper;

import com.welterex.common.basebean.EventBusMessageBean;

/**
 * Opens member recharge from the shopping cart, then posts an event to close the more-function
 * popup.
 */
public final class ShopCartVipChargeAction extends a_2 {
    public final ShopCartActivity activity;

    public ShopCartVipChargeAction(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k() {
        activity.navigateTo(VipChargeActivity.class);
        // 关闭更多功能弹窗
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
