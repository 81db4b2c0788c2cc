/*
 * MainActivity schedules this Runnable to carry out one of three delayed jobs, chosen by the type
 * given at construction. Type 0 hides the scale display and posts an empty, stable weight. Type 1
 * reads the scanner status and broadcasts a connection query. Any other type checks that a
 * configured scale has started. Each run takes one branch and returns.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.utils.AppUtils;

import app.ui.window.EventBusHelper;
import app.base.AppContextHolder;
import callback.NotifyCallback;
import app.log.layout.TextViewUtils;

public final class MainActivityDelayedTask implements Runnable {
    private final int type;
    final MainActivity activity;

    public MainActivityDelayedTask(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    public final void run() {
        int type = this.type;
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0:
                mainActivity.llScaleShow.setVisibility(View.GONE);
                WeightBean weightBean = mainActivity.weightInfo;
                weightBean.isStable = true;
                weightBean.weight = "";
                EventBusHelper.post(new EventBusMessageBean("weight_ok", weightBean));
                return;
            case 1:
                try {
                    // Read the scanner status through the hidden SystemProperties API
                    Class cls = Class.forName("android.os.SystemProperties");
                    // The property is read with default "0", so an unset property is not logged as
                    // connected.
                    String status = (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{"persist.sys.imin.scanner.status", "0"});
                    if ("1".equals(status)) {
                        Log.d("iMinService", "Connection is true");
                    }
                    // The broadcast is sent whatever the status value is; the status only decides
                    // whether the log line is written. A reflection failure is printed and
                    // swallowed before this line, so then no broadcast goes out.
                    mainActivity.sendBroadcast(new Intent("com.galvedex.scanner.api.DEVICE_IS_CONNECTION"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                CallRelationBean callRelationBean = (CallRelationBean) ACache.get(AppContextHolder.context).getAsObject("scale_info", CallRelationBean.class);
                if (callRelationBean != null) {
                    // A null cache entry, or a machine equal to the none label, means no scale is
                    // configured, so nothing is checked.
                    String stringRes = AppUtils.getStringRes(R.string.label_none);
                    String machine = callRelationBean.machine;
                    if (!stringRes.equals(machine)) {
                        com.garsavel.kpos.utils.ScaleManager2.getInstance();
                        if (!com.garsavel.kpos.utils.ScaleManager2.isScaleStarted()) {
                            // The failure text is the machine name plus a fixed suffix; the same
                            // string is saved as a message and shown in a tip popup.
                            String message = TextViewUtils.concat(new StringBuilder(), machine, "称启动失败");
                            mainActivity.presenter.saveMessage(new ReqMsgSaveBean("1", "6", message));
                            mainActivity.showTipPopup(0, message, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
