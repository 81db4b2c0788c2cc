/*
 * Passes clicks on the back_iv icon to the activity's shared onClick; the ButterKnife debouncing
 * base class drops rapid repeat clicks first.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class BackIconClickListener extends DebouncingOnClickListener {
    public final InventoryOperateActivity activity;

    public BackIconClickListener(InventoryOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
