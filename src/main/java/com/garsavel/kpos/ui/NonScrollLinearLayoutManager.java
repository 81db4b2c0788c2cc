/*
 * A LinearLayoutManager that reports it cannot scroll vertically, so a RecyclerView using it does
 * not scroll vertically on touch.
 */
package com.garsavel.kpos.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 禁止滚动的线性布局管理器。
 */
public final class NonScrollLinearLayoutManager extends LinearLayoutManager {

    public NonScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
