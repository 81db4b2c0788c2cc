/*
 * One callback object serves several roles in PresetSettingActivity, and the constructor's type
 * selects among them. A switch change builds a ReqPresetSettingOperateBean, stores it as
 * pendingOperateReq and sends it. Item clicks either toggle delete selection in edit mode (type 1)
 * or select a class tab. Item selection starts a drag on secondClsTouchHelper, and drag completion
 * saves the class order.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import listener.ItemClickListener2;
import app.recycler.RecyclerHolder;
import app.text.DragCompleteListener;
import app.text.ItemSelectCallback;

import com.garsavel.kpos.bean.PresetOperateBean;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.view.SwitchButton;

public final class PresetSettingCallback implements ItemSelectCallback, ItemClickListener2, SwitchButton.SwitchChangeListener, DragCompleteListener {
    /**
     * Chooses the behavior of onSwitchChanged and onItemClick; onItemSelected and onDragComplete
     * ignore it.
     */
    public final int type;
    public final PresetSettingActivity activity;

    @Override
    public final void onSwitchChanged(SwitchButton view, boolean checkState) {
        // Type 3 sends operate "107" and any other type sends "108". The value is "1" when checked
        // and "0" when unchecked; for example, unchecking under type 3 sends operate 107 with
        // value 0.
        switch (type) {
            case 3: {
                PresetSettingActivity presetSettingActivity = this.activity;
                int switchValue = 1;
                ReqPresetSettingOperateBean reqPresetSettingOperateBean = new ReqPresetSettingOperateBean();
                // The request is stored as pendingOperateReq before its fields are filled in. The
                // activity holds this same object, so it ends up with the final operate and value.
                presetSettingActivity.pendingOperateReq = reqPresetSettingOperateBean;
                reqPresetSettingOperateBean.operate = "107";
                if (!checkState) {
                    switchValue = 0;
                }
                reqPresetSettingOperateBean.value = String.valueOf(switchValue);
                presetSettingActivity.sendOperate(reqPresetSettingOperateBean);
                return;
            }
            default: {
                PresetSettingActivity presetSettingActivity = this.activity;
                int switchValue = 1;
                ReqPresetSettingOperateBean reqPresetSettingOperateBean = new ReqPresetSettingOperateBean();
                presetSettingActivity.pendingOperateReq = reqPresetSettingOperateBean;
                reqPresetSettingOperateBean.operate = "108";
                if (!checkState) {
                    switchValue = 0;
                }
                reqPresetSettingOperateBean.value = String.valueOf(switchValue);
                presetSettingActivity.sendOperate(reqPresetSettingOperateBean);
                return;
            }
        }
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup adapter) {
        switch (type) {
            case 1: {
                PresetSettingActivity a = this.activity;

                // A click is ignored if it is beyond the adapter's item count, outside edit mode,
                // or on a tab whose can_edit is not "1".
                if (position < a.itemAdapter.getItemCount()) {
                    if (a.editMode) {
                        if (TextUtils.equals("1", a.findTabInfo(a.currentTabNo).can_edit)) {
                            ((TabsItemBean) a.itemAdapter.getItem(position)).isDeleteSelect = !((TabsItemBean) a.itemAdapter.getItem(position)).isDeleteSelect;
                            // The item's isDeleteSelect flag flips, and then the row is redrawn.
                            a.itemAdapter.notifyItemChanged(position);
                            // The PresetOperateBean for the current tab is looked up in
                            // operateList. On first use it is created with the tab's can_edit
                            // value and appended.
                            PresetOperateBean operateBean = PresetSettingActivity.findOperateBean(a.currentTabNo, a.operateList);
                            if (operateBean == null) {
                                operateBean = new PresetOperateBean(a.currentTabNo, a.findTabInfo(a.currentTabNo).can_edit);
                                a.operateList.add(operateBean);
                            }
                            // A selected item adds its key to codeList, and a deselected item
                            // removes it. A bean whose codeList becomes empty is dropped from
                            // operateList but is still used below. The Object cast selects List's
                            // remove-by-element overload.
                            if (((TabsItemBean) a.itemAdapter.getItem(position)).isDeleteSelect) {
                                operateBean.codeList.add(((TabsItemBean) a.itemAdapter.getItem(position)).key);
                            } else {
                                operateBean.codeList.remove((Object) ((TabsItemBean) a.itemAdapter.getItem(position)).key);
                                if (operateBean.codeList.isEmpty()) {
                                    a.operateList.remove(operateBean);
                                }
                            }
                            // isSelectAll is true when getSelectedItemCount equals the item count,
                            // for example 5 of 5. In that case every item is flagged selected
                            // again. The matching entry in clsTabs mirrors isSelectAll either way.
                            operateBean.isSelectAll = a.getSelectedItemCount() == a.itemAdapter.getItemCount();
                            if (operateBean.isSelectAll) {
                                for (int i = 0; i < a.itemAdapter.getData().size(); i++) {
                                    ((TabsItemBean) a.itemAdapter.getItem(i)).isDeleteSelect = true;
                                }
                            }
                            for (int i = 0; i < a.clsTabs.size(); i++) {
                                if (TextUtils.equals(a.clsTabs.get(i).tab_no, a.currentTabNo)) {
                                    a.clsTabs.get(i).isDeleteSelect = operateBean.isSelectAll;
                                }
                            }
                            // updateDeleteUi runs only after the item flags, operateList and tab
                            // state are all updated.
                            a.updateDeleteUi();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                PresetSettingActivity a = this.activity;

                // For other types a click chooses a class tab, guarded by clsAdapter's item count.
                if (position < a.clsAdapter.getItemCount()) {
                    a.selectClsTab(position);
                }
                return;
            }
        }
    }

    @Override
    public final void onItemSelected(RecyclerHolder viewHolder) {
        switch (type) {
            default: {
                PresetSettingActivity presetSettingActivity = this.activity;
                // Every type starts a drag of the pressed holder through secondClsTouchHelper.
                presetSettingActivity.secondClsTouchHelper.startDrag(viewHolder);
                return;
            }
        }
    }

    public PresetSettingCallback(PresetSettingActivity presetSettingActivity, int type) {
        this.type = type;
        this.activity = presetSettingActivity;
    }

    @Override
    public final void onDragComplete() {
        PresetSettingActivity presetSettingActivity = this.activity;
        // Dropping a dragged item saves the new class order.
        presetSettingActivity.saveClsOrder();
    }
}
