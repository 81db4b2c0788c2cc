/*
 * Handles text results from the card reader on the order query list. Both callbacks send message 1
 * to readCardHandler after one second, except that a text pair whose first value contains the
 * reader-connection-failed string does not.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.text.TextCallback;
import app.ai2.UiDispatchTask;

public final class OrderQueryListListener implements TextCallback {

    public OrderQueryListListener(OrderQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onText(String message) {
        activity.readCardHandler.sendEmptyMessageDelayed(1, 1000L);
        activity.runOnUiThread(new UiDispatchTask(12, activity, message));
    }

    @Override
    public final void onTextPair(String value1, String value2) {
        if (!value1.contains(AppUtils.getStringRes(R.string.tip_reader_connection_failed))) {
            activity.readCardHandler.sendEmptyMessageDelayed(1, 1000L);
        }
        OrderQueryListActivity activity = this.activity;
        // While readCardPending is set, a first value containing the IC-card-info failure string
        // ends the call without a popup; the delayed message was already sent above.
        if (activity.readCardPending &&
            value1.contains(AppUtils.getStringRes(R.string.tip_failed_to_request_ic_card_info))) {
            return;
        }
        activity.showTipPopup(0, value1, false);
    }

    public final OrderQueryListActivity activity;
}
