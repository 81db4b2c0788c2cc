package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import listener.ItemClickListener2;

/**
 * Row click in the member category search: the clicked row becomes the selection and is
 * confirmed at once.
 */
public final class VipCateSearchItemClickListener implements ItemClickListener2 {
    public final VipCateSearchActivity activity;

    public VipCateSearchItemClickListener(VipCateSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        if (position < activity.adapter.getItemCount()) {
            activity.selectedIndex = position;
            activity.adapter.selectedPosition = position;
            activity.adapter.notifyDataSetChanged();
            activity.confirmSelection();
        }
    }
}
