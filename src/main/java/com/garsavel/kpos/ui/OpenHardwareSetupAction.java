/*
 * On the dialog's second button, opens the hardware setup screen from the shopping cart, tagging
 * the launch with jumpType 10.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;

import callback.NotifyCallback;

/** 弹框确认回调 → 打开硬件设置页 */
public final class OpenHardwareSetupAction extends NotifyCallback {

    public final ShopCartActivity activity;

    public OpenHardwareSetupAction(ShopCartActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onSecondButtonClick() {
        // activity.activity supplies the Context used both to build the Intent and to start it.
        Context context = activity.activity;
        Intent intent = new Intent(context, SetUpHardwareActivity.class);
        intent.putExtra("jumpType", 10);
        context.startActivity(intent);
    }
}
