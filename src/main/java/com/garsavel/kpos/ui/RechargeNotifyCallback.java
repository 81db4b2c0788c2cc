package com.garsavel.kpos.ui;

import callback.NotifyCallback;

/**
 * Answer of the member detail's "go to recharge" notice: the second button starts the recharge,
 * which first asks for the "vip_amount" authorization.
 */
public final class RechargeNotifyCallback extends NotifyCallback {
    public final VipSearchActivity activity;

    public RechargeNotifyCallback(VipSearchActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onSecondButtonClick() {
        activity.authVipAmount();
    }
}
