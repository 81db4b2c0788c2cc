/*
 * Swaps the scrollbar thumb of the preset screen's left list between two skin drawables, depending
 * on whether the list is scrolling.
 */
package com.garsavel.kpos.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;

import skin.support.content.res.SkinCompatResources;

/** 预设页左栏滚动时切换滚动条滑块样式：静止与滚动中各用一种 */
public final class PresetScrollListener2 extends RecyclerView.OnScrollListener {

    public final PresetSettingActivity activity;

    public PresetScrollListener2(PresetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int state) {
        super.onScrollStateChanged(rv, state);
        int i;
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. Dragging and settling both take the second
        // drawable.
        if (state == 0) {
            i = R.drawable.bg_r4_10ffffff;
        } else {
            i = R.drawable.bg_r4_txt_placeholder30;
        }
        // The drawable is looked up through SkinCompatResources, so the current skin's version is
        // used.
        activity.rvAllCls.setVerticalScrollbarThumbDrawable(SkinCompatResources.getDrawable(activity.activity, i));
    }
}
