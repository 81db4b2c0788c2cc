/*
 * Handles the dialog's second button by posting the "close_more_function" event, storing
 * print_status "0" in the application's ACache, and showing the print-closed tip on the shop cart
 * screen.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.log.layout.MiscUtils;
import callback.NotifyCallback;
import app.base.AppContextHolder;

public final class ShopCartCloseFunctionCallback extends NotifyCallback {
    public final ShopCartActivity activity;

    public ShopCartCloseFunctionCallback(ShopCartActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onSecondButtonClick() {
        MiscUtils.postEventMessage("close_more_function");
        ACache.get(AppContextHolder.context).put("print_status", "0");
        String tipText = AppUtils.getStringRes(R.string.tip_print_close_suc);
        this.activity.showTipPopup(0, tipText, false);
    }
}
