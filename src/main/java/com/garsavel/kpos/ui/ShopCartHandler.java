/*
 * Treats every message on its looper alike and never reads the message: it sets aiStatusFlag to
 * "1" and aiResultFlag to "0", then calls submitCode("1").
 */
package com.garsavel.kpos.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 购物车界面 异步消息处理
 */
public final class ShopCartHandler extends Handler {

    public final ShopCartActivity activity;

    public ShopCartHandler(ShopCartActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.aiStatusFlag = "1";
        activity.aiResultFlag = "0";
        activity.submitCode("1");
    }
}
