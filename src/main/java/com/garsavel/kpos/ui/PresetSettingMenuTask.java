/*
 * Callbacks for a three-button prompt, built with code 9, on the preset setting screen. The second
 * button posts a UiTaskRunnable with code 18, the first sends operate "502", and closing clicks
 * save. Each action is posted to the activity's handler with a 10 ms delay rather than run inline.
 */
package com.garsavel.kpos.ui;

import app.compat.UiTaskRunnable;
import callback.NotifyCallback;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;

public final class PresetSettingMenuTask extends NotifyCallback {
    public final PresetSettingActivity activity;

    @Override
    public void onSecondButtonClick() {
        Runnable task = new UiTaskRunnable(this, 18);
        activity.handler.postDelayed(task, 10L);
    }

    @Override
    public void onFirstButtonClick() {
        // Leaving without saving: the close request 502, whose success finishes the activity.
        Runnable task = () -> {
            // The request is stored on the activity's pendingOperateReq as well as being passed to
            // sendOperate.
            activity.pendingOperateReq = new ReqPresetSettingOperateBean();
            activity.pendingOperateReq.operate = "502";
            activity.sendOperate(activity.pendingOperateReq);
        };
        activity.handler.postDelayed(task, 10L);
    }

    @Override
    public void onClose() {
        // Dismissing the prompt clicks tvSave, which runs the save button's own click handler.
        Runnable task = () -> triggerSave(this);
        activity.handler.postDelayed(task, 10L);
    }

    public static void triggerSave(PresetSettingMenuTask task) {
        task.activity.tvSave.performClick();
    }

    public PresetSettingMenuTask(PresetSettingActivity activity) {
        super(9);
        this.activity = activity;
    }
}
