/*
 * Serves the preset class setting screen as both a drop-down callback and an item click listener.
 * Drop-down selection resets the class tab selections on an index change and reloads tab info
 * through the presenter. Item clicks open the add-item screen, ask the presenter to toggle an
 * item, or select a second-level class. The type field chooses between the last case and the
 * others.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.OperatePresetItemsBean;
import com.garsavel.kpos.bean.PresetClsItemsBean;
import com.garsavel.kpos.bean.PresetTabBean;
import com.garsavel.kpos.view.DropDownSelectView;
import app.adapter.PresetAllClsSettingAdapter;
import app.adapter.PresetClsSettingAdapter;
import api.AppConfig;

public final class PresetClsSettingListener implements DropDownSelectView.DropDownSelectCallBack, listener.ItemClickListener2 {
    /**
     * Chooses onItemClick's path: 1 selects a second-level class. Any other value handles the
     * click as a preset item in itemAdapter.
     */
    public final int type;
    public final PresetClsSettingActivity activity;

    public PresetClsSettingListener(PresetClsSettingActivity presetClsSettingActivity, int type) {
        this.type = type;
        this.activity = presetClsSettingActivity;
    }

    @Override
    public final void onItemSelected2(int newIndex) {
        PresetClsSettingActivity presetClsSettingActivity = this.activity;
        // The selections are reset only when the index really changes and a first-level class is
        // selected (selectedPosition not -1). All four class adapters then return to position 0
        // and refresh before the tabs for the new index load.
        if (presetClsSettingActivity.selectedIndex != newIndex) {
            PresetClsSettingAdapter presetClsSettingAdapter = presetClsSettingActivity.clsAdapter;
            if (presetClsSettingAdapter.selectedPosition != -1) {
                presetClsSettingAdapter.selectedPosition = 0;
                presetClsSettingAdapter.notifyDataSetChanged();
                PresetAllClsSettingAdapter presetAllClsSettingAdapter = presetClsSettingActivity.allClsAdapter;
                presetAllClsSettingAdapter.selectedPosition = 0;
                presetAllClsSettingAdapter.notifyDataSetChanged();
                PresetClsSettingAdapter secondClsAdapter = presetClsSettingActivity.secondClsAdapter;
                secondClsAdapter.selectedPosition = 0;
                secondClsAdapter.notifyDataSetChanged();
                PresetAllClsSettingAdapter secondAllClsAdapter = presetClsSettingActivity.secondAllClsAdapter;
                secondAllClsAdapter.selectedPosition = 0;
                secondAllClsAdapter.notifyDataSetChanged();
            }
        }
        // The index is stored and tab info reloaded even when it is unchanged, so picking the same
        // entry reloads without touching selections.
        presetClsSettingActivity.selectedIndex = newIndex;
        // The presenter takes a 1-based string, e.g. index 0 loads "1" and index 2 loads "3".
        presetClsSettingActivity.presenter.loadPresetTabInfo("" + (newIndex + 1));
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup viewGroup) {
        switch (this.type) {
            case 1:
                this.activity.selectSecondCls(position);
                return;
            default:
                PresetClsSettingActivity presetClsSettingActivity = this.activity;
                // The item with key pos_preset opens the add-item screen with "pos_preset" itself
                // as cls_no instead of a class number.
                if (TextUtils.equals("pos_preset", ((PresetClsItemsBean) presetClsSettingActivity.itemAdapter.getItem(position)).key)) {
                    Intent intent = new Intent(presetClsSettingActivity, AddPresetItemActivity.class);
                    intent.putExtra("cls_no", "pos_preset");
                    presetClsSettingActivity.startActivity(intent);
                    return;
                } else if (TextUtils.equals("1", ((PresetClsItemsBean) presetClsSettingActivity.itemAdapter.getItem(position)).can_edit)) {
                    PresetClsSettingAdapter presetClsSettingAdapter = presetClsSettingActivity.clsAdapter;
                    String clsNo = ((PresetTabBean) presetClsSettingAdapter.getItem(presetClsSettingAdapter.selectedPosition)).cls_no;
                    Intent intent = new Intent(presetClsSettingActivity, AddPresetItemActivity.class);
                    intent.putExtra("cls_no", clsNo);
                    presetClsSettingActivity.startActivity(intent);
                    return;
                } else if (TextUtils.equals("1", AppConfig.cashierAmount)) {
                    PresetClsSettingAdapter presetClsSettingAdapter = presetClsSettingActivity.clsAdapter;
                    // With no first-level class selected (-1), nothing is sent.
                    if (presetClsSettingAdapter.selectedPosition != -1) {
                        String firstClsNo = ((PresetTabBean) presetClsSettingAdapter.getData().get(presetClsSettingActivity.clsAdapter.selectedPosition)).cls_no;
                        OperatePresetItemsBean operatePresetItemsBean = new OperatePresetItemsBean();
                        operatePresetItemsBean.first_cls_no = firstClsNo;
                        operatePresetItemsBean.operate = TextUtils.equals("1", ((PresetClsItemsBean) presetClsSettingActivity.itemAdapter.getItem(position)).disabled) ? "106" : "105";
                        operatePresetItemsBean.value = ((PresetClsItemsBean) presetClsSettingActivity.itemAdapter.getItem(position)).key;
                        operatePresetItemsBean.position = position;
                        presetClsSettingActivity.presenter.updatePresetItems(operatePresetItemsBean);
                        return;
                    }
                    return;
                } else {
                    // Items that match none of the three cases are ignored.
                    return;
                }
        }
    }
}
