/*
 * Serves the preset settings screen as its drag, drop-down, item-click and switch listener. Each
 * setting change builds a ReqPresetSettingOperateBean with an operate code and a value, stores it
 * as the activity's pendingOperateReq and passes it to sendOperate. The index given at
 * construction picks which touch helper starts a drag: 0 uses clsTouchHelper and any other value
 * uses itemTouchHelper.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.bean.PresetOperateReqBean;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SwitchButton;

import app.log.layout.TextViewUtils;
import app.text.DragCompleteListener;
import app.text.ItemSelectCallback;
import listener.ItemClickListener2;
import app.recycler.RecyclerHolder;

import java.util.ArrayList;

public final class PresetSettingListener implements ItemSelectCallback, DropDownSelectView.DropDownSelectCallBack,
        ItemClickListener2, SwitchButton.SwitchChangeListener, DragCompleteListener {

    @Override
    public final void onItemSelected(RecyclerHolder holder) {
        switch (index) {
            case 0:
                activity.clsTouchHelper.startDrag(holder);
                break;
            default:
                activity.itemTouchHelper.startDrag(holder);
        }
    }

    @Override
    public final void onDragComplete() {
        PresetSettingActivity activity = this.activity;
        ArrayList<PresetOperateReqBean> list = new ArrayList<>();
        PresetOperateReqBean bean = new PresetOperateReqBean();
        // The target tab is the selected second-level tab when currentSecondTabNo is non-empty,
        // otherwise the top-level tab.
        bean.tab_no = android.text.TextUtils.isEmpty(activity.currentSecondTabNo) ? activity.currentTabNo : activity.currentSecondTabNo;
        // comma-separated keys of the tabs in their current order
        for (int i = 0; i < activity.itemAdapter.getData().size(); i++) {
            // Keys are appended in adapter order, so the string records the order left after the
            // drag.
            bean.codes = bean.codes + ((TabsItemBean) activity.itemAdapter.getItem(i)).key;
            // A comma follows each key except the one at the last adapter position.
            if (i != activity.itemAdapter.getItemCount() - 1) {
                bean.codes = TextViewUtils.concat(new StringBuilder(), bean.codes, ",");
            }
        }
        list.add(bean);
        ReqPresetSettingOperateBean operateBean = new ReqPresetSettingOperateBean();
        // Each request replaces activity.pendingOperateReq, so only the latest request is kept there.
        activity.pendingOperateReq = operateBean;
        operateBean.operate = "200";
        // The value is the JSON of a one-element list holding that bean.
        operateBean.value = JsonUtils.toJson(list);
        activity.sendOperate(activity.pendingOperateReq);
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup group) {
        PresetSettingActivity activity = this.activity;
        // Positions at or past the adapter's item count are ignored.
        if (position < activity.secondAllClsAdapter.getItemCount()) {
            activity.selectSecondClsTab(position);
        }
    }

    @Override
    public final void onSwitchChanged(SwitchButton button, boolean value) {
        PresetSettingActivity activity = this.activity;
        ReqPresetSettingOperateBean operateBean = new ReqPresetSettingOperateBean();
        activity.pendingOperateReq = operateBean;
        operateBean.operate = "105";
        // The switch state is sent as the string 1 or 0.
        operateBean.value = value ? "1" : "0";
        activity.sendOperate(operateBean);
    }

    @Override
    public final void onItemSelected2(int position) {
        PresetSettingActivity activity = this.activity;
        ReqPresetSettingOperateBean operateBean = new ReqPresetSettingOperateBean();
        activity.pendingOperateReq = operateBean;
        operateBean.operate = "111";
        // The position argument is not used; the value is the id of the drop-down's current bean.
        operateBean.value = activity.ddsSort.getCurrentBean().id;
        activity.sendOperate(activity.pendingOperateReq);
    }

    public PresetSettingListener(PresetSettingActivity activity, int i) {
        index = i;
        this.activity = activity;
    }

    /**
     * Selects the drag helper in onItemSelected.
     */
    public final int index;
    public final PresetSettingActivity activity;
}
