/*
 * A grid layout with the given span count whose canScrollVertically always returns false, so a
 * RecyclerView using it does not scroll vertically.
 */
package com.garsavel.kpos.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 自定义 GridLayoutManager，禁用纵向滚动
 */
public final class NonScrollingGridLayoutManager extends GridLayoutManager {

    public NonScrollingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
