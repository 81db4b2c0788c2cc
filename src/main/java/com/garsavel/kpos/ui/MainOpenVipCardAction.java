/*
 * After authorization, opens the VIP card-opening screen that matches the login's pos_vip_type,
 * then posts a delayed close event.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

/**
 * 会员开卡按钮
 */
public final class MainOpenVipCardAction extends AuthorizeListener {
    public final MainActivity activity;

    public MainOpenVipCardAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        Class<?> cls = VipOpenCardActivity.class;
        // TextUtils.equals accepts null, so a missing pos_vip_type opens VipOpenCardActivity. Only
        // "1" opens YSVipOpenCardActivity.
        if (TextUtils.equals("1", activity.loginInfo.data.pos_vip_type)) {
            cls = YSVipOpenCardActivity.class;
        }
        activity.navigateTo(cls);
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }
}
