package com.garsavel.kpos.ui;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards a debounced click on the system-keyboard button to the activity's onViewClicked.
 */
public final class SystemKeyboardClickListener extends DebouncedClickListener {
    public final VipIncreaseDecreaseIntegralActivity activity;

    public SystemKeyboardClickListener(VipIncreaseDecreaseIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.activity.onViewClicked(view);
    }
}
