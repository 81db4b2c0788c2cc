/*
 * Starts a plugin download for a PluginInstallDialog and reports back only through the dialog's
 * shared fields. Each callback first records the new state, then posts the confirm-label text to
 * the main thread with ThreadUtils. Success stores the APK path, and both success and failure
 * clear the downloading flag.
 */
package app.dialog;

import app.ai2.UiDispatchTask;

import com.blankj.utilcode.util.ThreadUtils;

import update.plugin.PluginUpdater;

public final class PluginInstallTask implements Runnable {
    public final PluginInstallDialog dialog;

    public PluginInstallTask(PluginInstallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Passes null as the second argument, where UpgradeTask passes the dialog's version info.
        PluginUpdater.getInstance().downloadPlugin(this.dialog.context, null, new PluginUpdater.PluginDownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                dialog.state.set(2);
                ThreadUtils.runOnUiThread(new UiDispatchTask(20, dialog, "正在下载 " + progress + "%"));
            }

            @Override
            public void onSuccess(String apkPath) {
                dialog.state.set(4);
                // Label text is posted to the main thread instead of being set from this
                // callback.
                ThreadUtils.runOnUiThread(new UiDispatchTask(20, dialog, "立即安装"));
                // Set only on success; after an error apkPath keeps whatever value it had before.
                dialog.apkPath = apkPath;
                dialog.downloading.set(false);
            }

            @Override
            public void onError() {
                dialog.state.set(3);
                ThreadUtils.runOnUiThread(new UiDispatchTask(20, dialog, "下载失败，立即重试"));
                dialog.downloading.set(false);
            }
        });
    }
}
