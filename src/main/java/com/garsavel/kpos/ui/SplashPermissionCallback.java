/*
 * Handles SplashActivity's permission result. When granted is true, it logs, starts services
 * through KposServiceManager's singleton, and posts an ActionRunnable on logo_iv one second later.
 * When granted is false, or on denial, it finishes the activity.
 */
package com.garsavel.kpos.ui;

import java.util.List;

import app.permission.ImageSelectListener;

import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.utils.KposServiceManager;

public final class SplashPermissionCallback implements ImageSelectListener {
    public final SplashActivity activity;

    public SplashPermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDenied(List<String> permissions, boolean denied) {
        LogUtils2.logWithTag("-----XXPermissions-----onDenied-----", "被拒绝授权" + denied);
        activity.finish();
    }

    @Override
    public final void onGranted(boolean granted) {
        if (granted) {
            LogUtils2.logWithTag("-----XXPermissions-----onGranted-----", "获取all权限成功");
            KposServiceManager.getInstance().startServices(activity);
            // postDelayed on a view runs the runnable on the UI thread after 1000 ms, after the
            // services have been started.
            activity.logo_iv.postDelayed(new ActionRunnable(activity, 25), 1000);
        } else {
            activity.finish();
        }
    }
}
