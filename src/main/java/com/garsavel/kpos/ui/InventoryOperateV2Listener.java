/*
 * One listener object serves InventoryOperateV2Activity as queue consumer, item click handler and
 * weighing error listener.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.utils.InputMessageQueue;

import app.dialog2.WaitingDialog;
import app.ui.popup.OperateMenuPopup;
import listener.ItemClickListener2;

public final class InventoryOperateV2Listener implements InputMessageQueue.QueueConsumer, ItemClickListener2, app.dialog2.WaitingDialog.ErrorListener, OperateMenuPopup.OperateMenuListener {
    public final InventoryOperateV2Activity activity;

    public InventoryOperateV2Listener(InventoryOperateV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int id, View view, ViewGroup viewGroup) {
        // The keyboard is hidden and both tab adapters are reset to currentTabNo before the
        // second-level tab is chosen, so the two tab strips agree.
        activity.pkvKeyboard.hide();
        activity.presetTabAdapter.setSelectedTabNo(activity.currentTabNo);
        activity.presetAllTabAdapter.setSelectedTabNo(activity.currentTabNo);
        activity.selectSecondTab(id);
    }

    @Override
    public final void dispatch(Object o) {
        // Every queued object is cast to ReqOrderInputBean. Any other type in the queue throws
        // ClassCastException here.
        activity.submitShortcutOrder((com.garsavel.kpos.bean.ReqOrderInputBean) o);
    }

    @Override
    public final void onError() {
        // The prompt flag is cleared before the anomaly is shown.
        activity.weightPromptShown = false;
        activity.showWeighingAnomaly();
    }
}
