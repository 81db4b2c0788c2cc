/*
 * First-button handler for a dialog built with code 9 on the VIP search screen; it runs searchVip
 * with "0".
 */
package com.garsavel.kpos.ui;

import callback.NotifyCallback;

public final class VipSearchHandler extends NotifyCallback {

    public final VipSearchActivity activity;

    public VipSearchHandler(VipSearchActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onFirstButtonClick() {
        activity.searchVip("0");
    }
}
