package com.garsavel.kpos.ui;

import callback.NotifyCallback;
import com.symetor.core.date.c_2;

public final class PresetSettingTask extends NotifyCallback {
    public final PresetSettingActivity activity;

    @Override
    public void onSecondButtonClick() {
        // The work is posted on the activity's handler to run 10 ms later, not run inline.
        Runnable task = new c_2(this, 23);
        activity.handler.postDelayed(task, 10L);
    }

    public PresetSettingTask(PresetSettingActivity activity) {
        super(9);
        this.activity = activity;
    }
}
