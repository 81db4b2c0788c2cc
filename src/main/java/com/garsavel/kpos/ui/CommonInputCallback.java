/*
 * Relays reader results to CommonInputContentActivity. Text and error pairs both schedule message
 * 1 on readCardHandler after 1000 ms. Text is then handed to the UI thread through a
 * TaskDispatcher, and the first error string is written into tvError.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.ai2.TaskDispatcher;
import loader.ImageLoader;
import app.text.TextCallback;

public final class CommonInputCallback implements TextCallback {
    public final CommonInputContentActivity activity;

    public CommonInputCallback(CommonInputContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onText(String text) {
        activity.readCardHandler.sendEmptyMessageDelayed(1, 1000);
        activity.runOnUiThread(new TaskDispatcher(8, activity, text));
    }

    @Override
    public final void onTextPair(String error1, String error2) {
        // A connection-failure error skips the rescheduling, so this path queues no further
        // message 1.
        if (!error1.contains(AppUtils.getStringRes(R.string.tip_reader_connection_failed))) {
            activity.readCardHandler.sendEmptyMessageDelayed(1, 1000);
        }
        // Once cardReadTimedOut is set, the failed-IC-card-info error is dropped and tvError keeps
        // its current text.
        if (activity.cardReadTimedOut) {
            if (error1.contains(AppUtils.getStringRes(R.string.tip_failed_to_request_ic_card_info))) {
                return;
            }
        }
        activity.tvError.setText(ImageLoader.toDisplayText(error1));
    }
}
