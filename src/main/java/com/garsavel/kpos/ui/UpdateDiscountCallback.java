package com.garsavel.kpos.ui;

import android.support.v4.media.a_2;

public final class UpdateDiscountCallback extends a_2 {

    public final UpdateOrderDiscountActivity activity;

    public UpdateDiscountCallback(UpdateOrderDiscountActivity activity) {
        this.activity = activity;
    }

    /**
     * Submits the order discount directly, with no checks in this callback.
     */
    @Override
    public final void b() {
        int i = UpdateOrderDiscountActivity.NO_CALLER_FLAG;
        this.activity.submitOrderDiscount();
    }

}
