/*
 * Debounced click listener bound to the add-preset text view; each click that gets through is
 * forwarded as-is to the activity's shared onViewClicked handler.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddPresetClick extends DebouncingOnClickListener {
    public final PresetSettingActivity activity;

    public AddPresetClick(PresetSettingActivity activity) {
        this.activity = activity;
    }

    @Override // DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
