package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import listener.ItemClickListener2;

/**
 * List position N opens pager page N, passed through as is. List order must therefore match page
 * order.
 */
public final class TestItemClickListener implements ItemClickListener2 {
    public final TestActivity activity;

    @Override // listener.ItemClickListener2
    public final void onItemClick(int position, View view, ViewGroup viewGroup) {
        this.activity.pager.setCurrentPage(position);
    }

    public TestItemClickListener(TestActivity testActivity) {
        this.activity = testActivity;
    }
}
