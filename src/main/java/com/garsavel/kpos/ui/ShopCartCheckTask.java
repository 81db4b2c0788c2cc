/*
 * Runnable with two jobs chosen by mode. Mode 0 checks the cached scale configuration and reports
 * a configured scale that has not started; any other mode loads the cart unless a preset search is
 * already flagged.
 */
package com.garsavel.kpos.ui;

import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.utils.AppUtils;

import app.base.AppContextHolder;
import callback.NotifyCallback;

public final class ShopCartCheckTask implements Runnable {
    public ShopCartCheckTask(ShopCartActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    public final int mode;
    public final ShopCartActivity activity;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
            {
                ACache cache = ACache.get(AppContextHolder.context);
                // The scale info comes from the app-wide ACache under "scale_info"; a missing
                // entry or a machine equal to the none label skips the check.
                CallRelationBean scale = (CallRelationBean) cache.getAsObject("scale_info", CallRelationBean.class);
                // warn when a configured scale has not started
                if (scale != null && !AppUtils.getStringRes(R.string.label_none).equals(scale.machine)) {
                    // The result of getInstance is discarded; the started check itself is a static
                    // call.
                    com.garsavel.kpos.utils.ScaleManager2.getInstance();
                    if (!com.garsavel.kpos.utils.ScaleManager2.isScaleStarted()) {
                        // The warning is the machine name followed by the startup failure text. It
                        // is saved as a message with codes "1" and "6" and also shown as a tip.
                        String message = scale.machine + AppUtils.getStringRes(R.string.tip_scale_startup_fail);
                        activity.presenter.saveMessage(new ReqMsgSaveBean("1", "6", message));
                        activity.showTip(0, message, false);
                    }
                }
                break;
            }
            default:
            {
                // The flag is set before loadCart, so later runs do not load again while it stays
                // set.
                if (!activity.isPresetSearching) {
                    activity.isPresetSearching = true;
                    activity.loadCart();
                }
                break;
            }
        }
    }
}
