/*
 * Swaps the item list's scrollbar thumb on each scroll state change. State 0, which RecyclerView
 * defines as SCROLL_STATE_IDLE, uses bg_r4_10ffffff; dragging or settling uses
 * bg_r4_txt_placeholder30. Both are fetched through SkinCompatResources, so they follow the active
 * skin.
 */
package com.garsavel.kpos.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;

import skin.support.content.res.SkinCompatResources;

public final class PresetScrollListener extends RecyclerView.OnScrollListener {
    public final PresetSettingActivity activity;

    public PresetScrollListener(PresetSettingActivity presetSettingActivity) {
        this.activity = presetSettingActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        activity.rvItem.setVerticalScrollbarThumbDrawable(SkinCompatResources.getDrawable(activity.activity, newState == 0 ? R.drawable.bg_r4_10ffffff : R.drawable.bg_r4_txt_placeholder30));
    }
}
