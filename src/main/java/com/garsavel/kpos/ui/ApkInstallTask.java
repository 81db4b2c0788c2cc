/*
 * Dialog callback for the shopping cart page: when the first button is clicked and lastScanCode is
 * a path ending in ".apk", that file is handed to FileUtils.installApk.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.utils.FileUtils;

import java.io.File;

import callback.NotifyCallback;

/**
 * 购物车页弹窗确认回调 — 文件为 apk 时安装。
 */
public final class ApkInstallTask extends NotifyCallback {
    private final ShopCartActivity activity;

    public ApkInstallTask(ShopCartActivity activity) {
        super(9);
        this.activity = activity;
    }

    @Override
    public void onFirstButtonClick() {
        // A null or empty code, or any other ending, makes the click do nothing.
        if (!TextUtils.isEmpty(activity.lastScanCode) && activity.lastScanCode.endsWith(".apk")) {
            FileUtils.installApk(activity, new File(activity.lastScanCode));
        }
    }
}
