package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.utils.FileUtils;

import java.io.File;

import dialog.DialogCallback;

/**
 * 购物车页弹窗确认回调 — 文件为 apk 时安装。
 */
public final class ApkInstallTask extends DialogCallback {
    private final ShopCartActivity activity;

    public ApkInstallTask(ShopCartActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // Only a non-empty last scan code ending in ".apk" (case-sensitive) is installed as a file
        // path. Anything else makes confirm do nothing.
        if (!TextUtils.isEmpty(activity.lastScanCode) && activity.lastScanCode.endsWith(".apk")) {
            FileUtils.installApk(activity, new File(activity.lastScanCode));
        }
    }
}
