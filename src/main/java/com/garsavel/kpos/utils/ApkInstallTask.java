/*
 * Notification callback whose second button installs a downloaded package from the file path held
 * in the download bean.
 */
package com.garsavel.kpos.utils;

import android.app.Activity;
import android.content.Context;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.PackageDownloadBean;

import java.io.File;

/**
 * 安装下载好的 Apk 文件
 */
public final class ApkInstallTask extends callback.NotifyCallback {

    public final PackageDownloadBean bean;
    public final Context context;

    public ApkInstallTask(PackageDownloadBean bean, Context context) {
        super(9);
        this.bean = bean;
        this.context = context;
    }

    @Override
    public final void onSecondButtonClick() {
        // The file is installed only when the path ends in ".apk" and the context is an Activity.
        // A non-Activity context does nothing and logs nothing.
        if (bean.data.file_path.endsWith(".apk")) {
            if (context instanceof Activity) {
                FileUtils.installApk((Activity) context, new File(bean.data.file_path));
            }
        } else {
            LogUtils2.logWithTag("showUpgradeDialog", "文件安装失败");
        }
    }
}
