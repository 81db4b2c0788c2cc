/*
 * Handles taps on the class list of the preset settings screen. A tap on a child view of a row
 * sends an add-or-remove request for that class through the presenter. A tap on the row itself
 * selects it as the second class and clears the all-classes state.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.OperatePresetItemsBean;
import com.garsavel.kpos.bean.PresetTabBean;

import listener.ItemClickListener;
import listener.ItemClickListener2;

public final class PresetClsItemListener2 implements ItemClickListener, ItemClickListener2 {
    public final PresetClsSettingActivity presetClsActivity;

    @Override
    public final void onItemChildClick(int position, View view, ViewGroup parent) {
        PresetClsSettingActivity activity = this.presetClsActivity;
        // A new bean is built for every tap and kept on the activity, replacing the one from the
        // previous tap.
        activity.operatePresetItems = new OperatePresetItemsBean();
        // Toggle: a selected class is removed ("102"), otherwise added ("101")
        activity.operatePresetItems.operate =
                TextUtils.equals("1", ((PresetTabBean)activity.clsAdapter.getItem(position)).is_select) ? "102" : "101";
        activity.operatePresetItems.value = ((PresetTabBean)activity.clsAdapter.getItem(position)).cls_no;
        activity.presenter.updatePresetItems(activity.operatePresetItems);
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        PresetClsSettingActivity activity = this.presetClsActivity;
        activity.selectSecondCls(position);
        // The all-classes redraw runs only when the flag was true, so taps made while it is
        // already false skip it.
        if(activity.secondAllClsSelected) {
            activity.secondAllClsSelected = false;
            activity.refreshSecondAllClsState();
        }
    }

    public PresetClsItemListener2(PresetClsSettingActivity activity) {
        super();
        this.presetClsActivity = activity;
    }
}
