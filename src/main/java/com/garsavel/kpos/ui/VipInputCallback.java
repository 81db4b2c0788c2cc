/*
 * Receives text results for the member input screen. Plain text refreshes the input box and starts
 * a background task with that text. Tagged text is shown as an error tip, unless it is an IC card
 * failure while a card read is pending.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.ai2.AiBackgroundTask;
import app.text.TextCallback;

public final class VipInputCallback implements TextCallback {
    public final VipInputActivity activity;

    public VipInputCallback(VipInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String text) {
        activity.ibvVipInput.refreshState();
        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it there.
        activity.runOnUiThread(new AiBackgroundTask(activity, text, "2", 7));
    }

    @Override
    public void onTextPair(String text, String tag) {
        if (!text.contains(AppUtils.getStringRes(R.string.tip_reader_connection_failed)) && !TextUtils.equals("verifyPwd", tag)) {
            // Schedules message 1 after one second unless the text is the reader connection
            // failure tip or the tag is "verifyPwd". This happens even when the tip below is
            // suppressed.
            activity.handler.sendEmptyMessageDelayed(1, 1000L);
        }
        if (activity.readCardPending && text.contains(AppUtils.getStringRes(R.string.tip_failed_to_request_ic_card_info))) {
            return;
        }
        activity.showErrorTip(text);
    }
}
