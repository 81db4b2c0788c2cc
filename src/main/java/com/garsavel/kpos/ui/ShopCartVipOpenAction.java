/*
 * After authorization succeeds, opens a member card opening screen from the shop cart and posts a
 * close_more_function_delayed message.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

public final class ShopCartVipOpenAction extends AuthorizeListener {
    public final ShopCartActivity shopCartActivity;

    @Override
    public final void onAuthorized() {
        // The login's pos_vip_type picks the screen: "1" opens YSVipOpenCardActivity, and any
        // other value, null included, opens VipOpenCardActivity.
        Class<?> activityClass = TextUtils.equals("1", this.shopCartActivity.loginBean.data.pos_vip_type) ? YSVipOpenCardActivity.class : VipOpenCardActivity.class;
        this.shopCartActivity.navigateTo(activityClass);
        EventBusHelper.postEvent(new EventBusMessageBean("close_more_function_delayed"));
    }

    public ShopCartVipOpenAction(ShopCartActivity activity) {
        super();
        this.shopCartActivity = activity;
    }
}
