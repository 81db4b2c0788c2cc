/*
 * Handles the two buttons of a notice shown by QueryPayCodeActivity. The first button retries
 * through payWithOperate with "3.1" and the stored request code. The second opens
 * ManualConfirmationSuccessActivity and passes it the payment amount.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;

import com.garsavel.kpos.bean.PayBean;

import callback.NotifyCallback;

public final class PayCodeCallback extends NotifyCallback {
    public final QueryPayCodeActivity activity;
    public final PayBean payBean;

    public PayCodeCallback(QueryPayCodeActivity target, PayBean payBean) {
        super(9);
        this.activity = target;
        this.payBean = payBean;
    }

    @Override
    public final void onSecondButtonClick() {
        Intent intent = new Intent(this.activity.activity, ManualConfirmationSuccessActivity.class);
        // Reads payBean.data.amount, so data must be non-null when the second button is pressed.
        intent.putExtra("amount", this.payBean.data.amount);
        this.activity.activity.startActivity(intent);
    }

    @Override
    public final void onFirstButtonClick() {
        QueryPayCodeActivity queryPayCodeActivity = this.activity;
        queryPayCodeActivity.payWithOperate("3.1", queryPayCodeActivity.reqPayBean.code);
    }
}
