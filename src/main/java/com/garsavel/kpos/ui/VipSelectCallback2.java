/*
 * Throttled click handler whose click calls VipSelectActivity.submitEditedPayment with this
 * activity.
 */
package com.garsavel.kpos.ui;

import app.text.ThrottledClickListener;

public final class VipSelectCallback2 extends ThrottledClickListener {
    public final VipSelectActivity activity;

    @Override
    public void onThrottledClick() {
        VipSelectActivity.submitEditedPayment(activity);
    }

    public VipSelectCallback2(VipSelectActivity activity) {
        this.activity = activity;
    }
}
