/*
 * Downloads the upgrade described by the dialog's versionInfo and feeds progress back into the
 * UpgradeDialog. Each callback sets the dialog's state (2 on progress, 4 on success, 3 on error)
 * and posts the confirm-label text to the main thread. Success stores the APK path, and both
 * success and error clear the downloading flag.
 */
package app.dialog;

import app.ai2.UiDispatchTask;

import com.blankj.utilcode.util.ThreadUtils;

import update.plugin.PluginUpdater;

public final class UpgradeTask implements Runnable {
    public final UpgradeDialog dialog;

    @Override
    public final void run() {
        // versionInfo is read when the task runs, not when it is created, so it can still be null
        // if none was loaded.
        PluginUpdater.getInstance().downloadPlugin(this.dialog.context, this.dialog.versionInfo, new PluginUpdater.PluginDownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                UpgradeTask.this.dialog.state.set(2);
                ThreadUtils.runOnUiThread(new UiDispatchTask(21, UpgradeTask.this.dialog, "正在下载 " + progress + "%"));
            }

            @Override
            public void onSuccess(String apkPath) {
                UpgradeTask.this.dialog.state.set(4);
                ThreadUtils.runOnUiThread(new UiDispatchTask(21, UpgradeTask.this.dialog, "立即安装"));
                dialog.apkPath = apkPath;
                UpgradeTask.this.dialog.downloading.set(false);
            }

            @Override
            public void onError() {
                UpgradeTask.this.dialog.state.set(3);
                ThreadUtils.runOnUiThread(new UiDispatchTask(21, UpgradeTask.this.dialog, "下载失败，立即重试"));
                UpgradeTask.this.dialog.downloading.set(false);
            }
        });
    }

    public UpgradeTask(UpgradeDialog dialog) {
        this.dialog = dialog;
    }
}
