/*
 * Click listener for the preset class list. Index 0 only selects the clicked class. Any other
 * index also clears the all-classes flag, if it was set, and refreshes its display, so choosing
 * one class ends the all-selected state.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import listener.ItemClickListener2;

public final class PresetClsItemListener implements ItemClickListener2 {
    public final int index;
    public final PresetClsSettingActivity activity;

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        int index = this.index;
        PresetClsSettingActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.selectCls(position);
                return;
            default:
                activity.selectCls(position);
                if (activity.allClsSelected) {
                    activity.allClsSelected = false;
                    activity.refreshAllClsState();
                }
                return;
        }
    }

    public PresetClsItemListener(PresetClsSettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
