/*
 * Maps the keypad's backspace callback to submitNegotiatedAmt on UpdateOrderBargainActivity.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;

/**
 * 提交谈判价
 */
public final class UpdateOrderBargainAction extends KeypadAdapter {
    public final UpdateOrderBargainActivity activity;

    public UpdateOrderBargainAction(UpdateOrderBargainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackspace() {
        activity.submitNegotiatedAmt();
    }
}
