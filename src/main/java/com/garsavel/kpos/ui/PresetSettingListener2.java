/*
 * One listener serves PresetSettingActivity for drag-reorder, switch toggles, second-level class
 * clicks and drag start, with the type value choosing the action.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import app.text.DragCompleteListener;
import app.text.ItemSelectCallback;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.view.SwitchButton;
import app.recycler.RecyclerHolder;
import listener.ItemClickListener2;

public final class PresetSettingListener2 implements app.text.ItemSelectCallback, com.garsavel.kpos.view.SwitchButton.SwitchChangeListener, ItemClickListener2, app.text.DragCompleteListener {
    /**
     * Checked against 4 for drag saves and 1 for switch operations.
     */
    public final int type;
    public final PresetSettingActivity activity;

    public PresetSettingListener2(PresetSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDragComplete() {
        // Type 4 saves the order of the class list. Every other type saves the second-level class
        // order.
        switch (this.type) {
            case 4: {
                activity.saveClsOrder();
                break;
            }
            default: {
                activity.saveSecondClsOrder();
                break;
            }
        }
    }

    @Override
    public final void onSwitchChanged(com.garsavel.kpos.view.SwitchButton switchView, boolean isChecked) {
        // Type 1 sends operate "109" and every other type sends "102". The value is "1" when
        // checked and "0" when not.
        switch (this.type) {
            case 1: {
                ReqPresetSettingOperateBean operateReq = new ReqPresetSettingOperateBean();
                // The request is stored as pending before its fields are filled. It is the same
                // object, so the stored one ends up with the same operate and value.
                activity.pendingOperateReq = operateReq;
                operateReq.operate = "109";
                operateReq.value = isChecked ? "1" : "0";
                activity.sendOperate(operateReq);
                break;
            }
            default: {
                ReqPresetSettingOperateBean operateReq = new ReqPresetSettingOperateBean();
                activity.pendingOperateReq = operateReq;
                operateReq.operate = "102";
                operateReq.value = isChecked ? "1" : "0";
                activity.sendOperate(operateReq);
                break;
            }
        }
    }

    @Override
    public final void onItemClick(int id, View view, ViewGroup viewGroup) {
        // Ids at or past the adapter's item count are ignored. Negative ids are not filtered here.
        if (id < activity.secondClsAdapter.getItemCount()) {
            activity.selectSecondClsTab(id);
        }
    }

    @Override
    public final void onItemSelected(RecyclerHolder holder) {
        // Selecting an item starts a drag on the all-class touch helper.
        activity.allClsTouchHelper.startDrag(holder);
    }
}
