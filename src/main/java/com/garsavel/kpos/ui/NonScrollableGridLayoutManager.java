/*
 * GridLayoutManager with the given span count whose canScrollVertically always returns false, so
 * the RecyclerView using it never scrolls vertically by itself.
 */
package com.garsavel.kpos.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollableGridLayoutManager extends GridLayoutManager {
    public NonScrollableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
