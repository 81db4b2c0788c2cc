/*
 * Hands text from the charge-search input to the activity on the UI thread, and shows the message
 * of a message pair as an error tip.
 */
package com.garsavel.kpos.ui;

import cn.calmebex.yoyocore.utils.yoyo.MultiTaskRunnable;
import app.text.TextCallback;

/**
 * 会员充值搜索页的文本回调：收到文本后在 UI 线程处理，出错时显示错误提示。
 */
public final class VipChargeSearchCallback implements TextCallback {
    public final VipChargeSearchActivity activity;

    public VipChargeSearchCallback(VipChargeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String cardNo) {
        // cardNo goes into a MultiTaskRunnable together with "2" and 6 as given. runOnUiThread
        // runs it at once when the caller is already on the UI thread.
        activity.runOnUiThread(new MultiTaskRunnable(activity, cardNo, "2", 6));
    }

    @Override
    public void onTextPair(String message, String tag) {
        // Only the first message is shown; tag is ignored.
        activity.showErrorTip(message);
    }
}
