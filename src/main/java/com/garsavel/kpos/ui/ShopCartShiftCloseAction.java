/*
 * Once authorized, opens the shift and day-end screen with type "2" from the cart screen's
 * context, then posts the event for the delayed close. It differs from the shift-one action only
 * in that type value.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

/**
 * 打开交班日结页面
 */
public final class ShopCartShiftCloseAction extends AuthorizeListener {
    public final ShopCartActivity activity;

    public ShopCartShiftCloseAction(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        Intent intent = new Intent();
        intent.putExtra("type", "2");
        intent.setClass(activity.context, ShiftDayKnotActivity.class);
        activity.context.startActivity(intent);
        //延时关闭扩展页面
        EventBusHelper.post(new EventBusMessageBean("close_more_function_delayed"));
    }
}
