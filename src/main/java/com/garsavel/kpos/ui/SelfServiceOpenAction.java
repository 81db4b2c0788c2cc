/*
 * On the dialog's second button, switches to self-service only when a secondary display is found.
 * Otherwise, a warning says self-service cannot be opened without one.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import display.SelfDisplayHelper;
import callback.NotifyCallback;
import api.AppConfig;

/**
 * 开启自助模式的确认回调：有副屏时保存设置并切换，否则提示无副屏无法开启自助。
 */
public final class SelfServiceOpenAction extends NotifyCallback {

    public final ShopCartActivity activity;

    public SelfServiceOpenAction(ShopCartActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onSecondButtonClick() {
        if (SelfDisplayHelper.getInstance(activity.activity).display != null) {
            // Both stored flags are written before onLogout("4"), so they are already set when
            // that call starts.
            SpUtils.saveString("1", "1");
            AppConfig.changeAmount = "1";
            activity.onLogout("4");
        } else {
            activity.showWarnNotify(
                    AppUtils.getStringRes(R.string.label_self_service),
                    AppUtils.getStringRes(R.string.tip_no_second_display_cannot_open_self_service));
        }
    }
}
