package com.garsavel.kpos.ui;

import callback.NotifyCallback;

public final class PresetDelayedTask extends NotifyCallback {
    public final PresetSettingActivity activity;

    public PresetDelayedTask(PresetSettingActivity presetSettingActivity) {
        super(9);
        this.activity = presetSettingActivity;
    }

    @Override
    public final void onSecondButtonClick() {
        this.activity.handler.postDelayed(new com.symetor.core.date.c_2(this, 24), 10L);
    }
}
