/*
 * Dialog callback, built with code 9, whose first button installs the package file at
 * MainActivity.pendingPath.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.utils.FileUtils;

import callback.NotifyCallback;

import java.io.File;

public final class MainApkInstallTask extends NotifyCallback {
    public final MainActivity activity;

    @Override
    public void onFirstButtonClick() {
        // A null or empty path does nothing, and endsWith is case-sensitive, so a path ending in
        // ".APK" is skipped too.
        if (!TextUtils.isEmpty(activity.pendingPath) && activity.pendingPath.endsWith(".apk")) {
            FileUtils.installApk(activity, new File(activity.pendingPath));
        }
    }

    public MainApkInstallTask(MainActivity activity) {
        super(9);
        this.activity = activity;
    }
}
