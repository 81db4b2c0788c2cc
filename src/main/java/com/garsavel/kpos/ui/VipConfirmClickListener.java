/*
 * Calls the VIP select screen's static submitEditedPayment for each click that the
 * ThrottledClickListener base passes on as a throttled click.
 */
package com.garsavel.kpos.ui;

import app.text.ThrottledClickListener;

public final class VipConfirmClickListener extends ThrottledClickListener {
    public final VipSelectActivity activity;

    public VipConfirmClickListener(VipSelectActivity vipSelectActivity) {
        this.activity = vipSelectActivity;
    }

    @Override // app.text.ThrottledClickListener
    public final void onThrottledClick() {
        VipSelectActivity.submitEditedPayment(this.activity);
    }
}
