package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import listener.ItemClickListener2;

/**
 * The list shows only the pager's current page, so list position N selects item N of that page.
 */
public final class TestItemClickListener implements ItemClickListener2 {
    public final TestActivity activity;

    @Override // listener.ItemClickListener2
    public final void onItemClick(int position, View view, ViewGroup viewGroup) {
        this.activity.pager.setItemIndex(position);
    }

    public TestItemClickListener(TestActivity testActivity) {
        this.activity = testActivity;
    }
}
