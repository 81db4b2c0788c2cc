/*
 * Passes clicks on the tv_operate text to the activity's shared onClick; the ButterKnife
 * debouncing base class drops rapid repeat clicks first.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class OperateClickListener extends DebouncingOnClickListener {
    public final InventoryOperateActivity activity;

    public OperateClickListener(InventoryOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
