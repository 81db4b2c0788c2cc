/*
 * Debounced click listener bound to the display-image tip icon; each click that gets through is
 * forwarded as-is to the activity's shared onViewClicked handler.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DisplayImgTipClick extends DebouncingOnClickListener {
    public final PresetSettingActivity activity;

    public DisplayImgTipClick(PresetSettingActivity activity) {
        this.activity = activity;
    }

    @Override // DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
