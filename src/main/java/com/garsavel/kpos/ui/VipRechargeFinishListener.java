/*
 * Closes out the VIP recharge success screen on done. It posts "vip_charge_finish" every time,
 * also posts "vip_full_account_charge_finish" with vipSearchDetailChild when jump_type is "3", and
 * then finishes the activity. onCancel does nothing.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.welterex.common.basebean.EventBusMessageBean;

import app.log.layout.MiscUtils;
import app.text.StatusCallback;
import app.ui.window.EventBusHelper;

public final class VipRechargeFinishListener implements StatusCallback {

    public final VipRechargeSuccessActivity activity;

    public VipRechargeFinishListener(VipRechargeSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDone() {
        MiscUtils.postEventMessage("vip_charge_finish");

        if (TextUtils.equals("3", activity.vipRechargeSucBean.jump_type)) {
            EventBusHelper.post(new EventBusMessageBean<>("vip_full_account_charge_finish", activity.vipSearchDetailChild));
        }
        activity.finishSafely();
    }
}
