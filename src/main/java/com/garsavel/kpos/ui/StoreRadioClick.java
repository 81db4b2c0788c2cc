package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards rb_store clicks to the activity's shared onViewClicked, which dispatches by view id.
 */
public final class StoreRadioClick extends DebouncingClickListener {
    public final PresetSettingActivity activity;

    public StoreRadioClick(PresetSettingActivity activity) {
        this.activity = activity;
    }

    @Override // binding.DebouncingClickListener
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
