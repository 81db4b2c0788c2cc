package com.garsavel.kpos.utils;

import app.dialog.UpgradeDialog;
import com.symetor.core.collection.TakeoutEventHandler;
import com.garsavel.kpos.ui.MainRunnable;
import com.blankj.utilcode.util.ThreadUtils;
import update.plugin.PluginUpdater;

public final class TaskRunnable implements Runnable {

    public final Object receiver;
    public final int taskType;

    /**
     * taskType decides how receiver is cast. A receiver of the wrong type throws
     * ClassCastException in run.
     */
    public TaskRunnable(Object receiver, int taskType) {
        this.taskType = taskType;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ((TakeoutEventHandler) ((MarkerCallback) receiver)).startKPosService(true);
                break;
            case 1:
                ((KposServiceManager) receiver).runKposService();
                break;
            default:
                // Any other type treats receiver as an UpgradeDialog. loadState is 1 while
                // fetching, then 3 when no release is found, else 2, and then MainRunnable is
                // posted to the main thread for the dialog.
                UpgradeDialog dialog = (UpgradeDialog) receiver;
                dialog.loadState.set(1);
                dialog.versionInfo = PluginUpdater.getInstance().fetchLastRelease();
                final boolean empty = (dialog.versionInfo == null);
                dialog.loadState.set(empty ? 3 : 2);
                ThreadUtils.runOnUiThread(new MainRunnable(dialog, 10));
                break;
        }
    }
}
