/*
 * A grid layout manager whose vertical scrolling is turned off. Horizontal scrolling keeps
 * GridLayoutManager's behavior.
 */
package com.garsavel.kpos.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollGridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public NonScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    // 禁止滚动
    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
