/*
 * After authorization succeeds, opens InventoryListActivity from the shop cart's context and posts
 * a "close_more_function" event.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;

import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import auth.AuthorizeListener;

/**
 * 购物车"更多"功能监听器
 *
 * 处理购物车页面"更多"弹窗中的库存清单按钮点击事件，
 * 点击后跳转库存清单页面并发送关闭弹窗事件。
 */
public final class ShopCartMoreListener2 extends AuthorizeListener {

    public final ShopCartActivity activity;

    public ShopCartMoreListener2(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        activity.context.startActivity(new Intent(activity.context, InventoryListActivity.class));
        // Posted after startActivity; the event carries only its string tag.
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
    }
}
