/*
 * Handles the result of downloading the speech engine package for a SpeechInstallTask. An .apk
 * path is handed to FileUtils.installApk when the task's context is an Activity. The task's
 * callback receives false on each path, including the error path and after the installer is
 * launched, and a null callback is skipped.
 */
package com.garsavel.kpos.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.garsavel.kpos.bean.PackageDownloadBean;

import java.io.File;

/**
 * 语音引擎安装包的下载回调：下载到 APK 时发起安装，并把结果通知调用方。
 */
public final class PackageDownloadCallback implements PackageDownloadController.PackageDownloadCallback {
    public final SpeechInstallTask speakTask;

    public PackageDownloadCallback(SpeechInstallTask speakTask) {
        this.speakTask = speakTask;
    }

    @Override
    public void onSuccess(PackageDownloadBean downloadBean) {
        // A null bean, null data or empty file_path counts as failure.
        if (downloadBean == null || downloadBean.data == null
                || TextUtils.isEmpty(downloadBean.data.file_path)) {
            if (speakTask.callback != null) {
                speakTask.callback.onResult(false);
            }
            return;
        }
        String filePath = downloadBean.data.file_path;
        // Only paths ending in ".apk" are installed, and the match is case-sensitive. Any other
        // path just reports false.
        if (filePath.endsWith(".apk")) {
            // Installing needs an Activity. With any other context the method reports false
            // and returns.
            if (!(speakTask.context instanceof Activity)) {
                if (speakTask.callback != null) {
                    speakTask.callback.onResult(false);
                }
                return;
            }
            FileUtils.installApk((Activity) speakTask.context, new File(filePath));
            if (speakTask.callback != null) {
                speakTask.callback.onResult(false);
            }
        } else if (speakTask.callback != null) {
            speakTask.callback.onResult(false);
        }
    }

    @Override
    public void onError(String tip) {
        if (speakTask.callback != null) {
            speakTask.callback.onResult(false);
        }
    }
}
