/*
 * Serves the preset settings page as drag, switch, selection and click listener. A finished drag
 * saves the second-level class order, selecting an item starts a drag on it, and a click selects a
 * class tab. A switch change builds an operate request, stores it as pendingOperateReq and then
 * sends it.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.view.SwitchButton;

import app.text.DragCompleteListener;
import app.text.ItemSelectCallback;
import listener.ItemClickListener2;
import app.recycler.RecyclerHolder;

/**
 * 预设设置页监听 — 开关切换、拖拽排序与列表 item 点击。
 */
public final class PresetSettingListener3 implements DragCompleteListener, SwitchButton.SwitchChangeListener,
        ItemClickListener2, ItemSelectCallback {
    /**
     * Chooses the operate code sent on switch changes: 1 gives "110", any other value gives "103".
     */
    private final int mode;
    private final PresetSettingActivity activity;

    public PresetSettingListener3(PresetSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onDragComplete() {
        activity.saveSecondClsOrder();
    }

    @Override
    public void onSwitchChanged(SwitchButton button, boolean checked) {
        ReqPresetSettingOperateBean bean = new ReqPresetSettingOperateBean();
        activity.pendingOperateReq = bean;
        switch (mode) {
            case 1:
                bean.operate = "110";
                break;
            default:
                bean.operate = "103";
                break;
        }
        // The switch state is sent as "1" when checked and "0" otherwise.
        bean.value = checked ? "1" : "0";
        activity.sendOperate(bean);
    }

    @Override
    public void onItemSelected(RecyclerHolder holder) {
        activity.secondAllClsTouchHelper.startDrag(holder);
    }

    @Override
    public void onItemClick(int position, View v, ViewGroup parent) {
        // Positions at or beyond the adapter's item count are ignored.
        if (position < activity.clsAdapter.getItemCount()) {
            activity.selectClsTab(position);
        }
    }
}
