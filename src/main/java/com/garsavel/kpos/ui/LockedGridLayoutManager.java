/*
 * Grid layout manager that always reports it cannot scroll vertically, so its RecyclerView never
 * scrolls up or down.
 */
package com.garsavel.kpos.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class LockedGridLayoutManager extends GridLayoutManager {
    public LockedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
