package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards iv_real_time_search_tip clicks to the activity's shared onViewClicked, which must
 * dispatch by view id.
 */
public final class RealTimeSearchTipClick extends DebouncingClickListener {
    public final PresetSettingActivity activity;

    public RealTimeSearchTipClick(PresetSettingActivity activity) {
        this.activity = activity;
    }

    @Override // binding.DebouncingClickListener
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
