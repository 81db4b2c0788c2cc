/*
 * A grid layout manager with the given span count that refuses vertical scrolling, so the list it
 * lays out cannot be scrolled up or down.
 */
package com.garsavel.kpos.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PresetItemLayoutManager extends GridLayoutManager {
    public PresetItemLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
