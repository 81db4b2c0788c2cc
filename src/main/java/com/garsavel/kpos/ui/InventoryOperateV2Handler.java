/*
 * Handles every message on the given looper the same way and never reads its contents: it sets
 * scaleSearchMode to "1" and then queries preset goods with "1".
 */
package com.garsavel.kpos.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 库存盘点Ⅱ界面 异步消息处理
 */
public final class InventoryOperateV2Handler extends Handler {
    public final InventoryOperateV2Activity activity;

    /**
     * The looper determines which thread runs handleMessage.
     */
    public InventoryOperateV2Handler(InventoryOperateV2Activity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.scaleSearchMode = "1";
        activity.queryPresetGoods("1");
    }
}
