/*
 * Permission callback for the privacy policy screen. When all permissions are granted, it starts
 * KposServiceManager's services with the activity. Otherwise it posts a "finish_activity" event
 * message. Denials are only logged.
 */
package com.garsavel.kpos.ui;

import java.util.List;

import app.log.layout.MiscUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.utils.KposServiceManager;

import app.permission.ImageSelectListener;

public final class PrivacyPolicyPermissionCallback implements ImageSelectListener {
    public final PrivacyPolicyActivity privacyPolicyActivity;

    public PrivacyPolicyPermissionCallback(PrivacyPolicyActivity privacyPolicyActivity) {
        this.privacyPolicyActivity = privacyPolicyActivity;
    }

    @Override
    public void onGranted(boolean allGranted) {
        if (allGranted) {
            LogUtils2.logWithTag("-----XXPermissions-----onGranted-----", "\u83b7\u53d6all\u6743\u9650\u6210\u529f");
            KposServiceManager.getInstance().startServices(privacyPolicyActivity.activity);
        } else {
            MiscUtils.postEventMessage("finish_activity");
        }
        // Runs after both branches, so the screen closes whether or not every permission was
        // granted.
        privacyPolicyActivity.finish();
    }

    @Override
    public void onDenied(List<String> deniedList, boolean never) {
        // Neither finishes the activity nor posts an event; the never flag appears only in the log
        // text.
        LogUtils2.logWithTag("-----XXPermissions-----onDenied-----", "\u88ab\u62d2\u7edd\u6388\u6743" + never);
    }
}
