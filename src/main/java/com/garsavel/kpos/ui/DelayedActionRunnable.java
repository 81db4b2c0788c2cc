/*
 * A Runnable that picks one action by the mode given at construction: 0 posts "finish_notify_aty",
 * 1 retries AI recognition init, 2 refreshes the activity stack, 3 posts "pay_waiting_close", and
 * any other value closes the money box.
 */
package com.garsavel.kpos.ui;

import com.zenridex.tps550.api.moneybox.MoneyBox;

import ai.recognition.AiRecognitionManager;
import app.log.layout.MiscUtils;
import com.garsavel.kpos.utils.AppUtils;

public final class DelayedActionRunnable implements Runnable {

    public final int mode;

    public DelayedActionRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                MiscUtils.postEventMessage("finish_notify_aty");
                break;
            case 1:
                AiRecognitionManager.getInstance().retryInit(null, true, false);
                break;
            case 2:
                AppUtils.refreshActivityStack();
                break;
            case 3:
                MiscUtils.postEventMessage("pay_waiting_close");
                break;
            // Every mode outside 0 to 3, negatives included, closes the money box.
            default:
                MoneyBox.close();
                break;
        }

    }
}
