/*
 * Receives card reader output for the member charge screen. Plain text schedules message 1 on the
 * read handler one second later and runs a MultiActionRunnable with that text on the UI thread.
 * Typed messages may schedule the same message and then show a tip.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.text.TextCallback;

import com.garsavel.kpos.fragment.MultiActionRunnable;

public final class VipChargeCallback implements TextCallback {
    public final VipChargeActivity vipChargeActivity;

    @Override
    public final void onText(String text) {
        this.vipChargeActivity.readCardHandler.sendEmptyMessageDelayed(1, 1000);
        this.vipChargeActivity.runOnUiThread(new MultiActionRunnable(9, this.vipChargeActivity, text));
    }

    @Override
    public final void onTextPair(String message, String type) {
        // The delayed message is skipped when the text reports a failed reader connection or the
        // type is verifyPwd.
        if(!message.contains(AppUtils.getStringRes(R.string.tip_reader_connection_failed)) && !TextUtils.equals("verifyPwd", type)) {
            this.vipChargeActivity.readCardHandler.sendEmptyMessageDelayed(1, 1000);
        }

        // While waitingCardRead is true, the failed IC card info message returns here and shows no
        // popup.
        if((this.vipChargeActivity.waitingCardRead) && (message.contains(AppUtils.getStringRes(R.string.tip_failed_to_request_ic_card_info)))) {
            return;
        }

        this.vipChargeActivity.showTipPopup(0, message, false);
    }

    public VipChargeCallback(VipChargeActivity activity) {
        super();
        this.vipChargeActivity = activity;
    }
}
