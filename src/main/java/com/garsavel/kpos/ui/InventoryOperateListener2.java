/*
 * Feeds two event sources into InventoryOperateActivity. Clicks on the second-level class list may
 * move its pager before an item is selected. Beans taken from an InputMessageQueue are submitted
 * as orders. All the state it touches lives on the activity.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.utils.InputMessageQueue;

import listener.ItemClickListener2;

/**
 * Handles clicks on the second-level class list and consumes queued order input.
 */
public final class InventoryOperateListener2 implements InputMessageQueue.QueueConsumer, ItemClickListener2 {
    public final InventoryOperateActivity inventoryOperateActivity;

    public InventoryOperateListener2(InventoryOperateActivity inventoryOperateActivity) {
        this.inventoryOperateActivity = inventoryOperateActivity;
    }

    @Override
    public void onItemClick(int position, View v, ViewGroup parent) {
        inventoryOperateActivity.setPresetKeyboardVisible(false);
        // Positions at or beyond the adapter's item count are ignored, but the preset keyboard has
        // already been hidden by then.
        if (inventoryOperateActivity.secondClsAdapter.getItemCount() <= position) {
            return;
        }
        // Pages are 1-based. With a pageSize of 10, positions 0 to 9 are on page 1 and position 23
        // is on page 3 (23/10+1). The pager and the list are refreshed only when the page changes,
        // and this happens before the item is selected.
        int page = position / inventoryOperateActivity.pageSize + 1;
        if (inventoryOperateActivity.secondClsPage != page) {
            inventoryOperateActivity.secondClsPage = page;
            inventoryOperateActivity.pvSecondCls.setCurrentPage(inventoryOperateActivity.secondClsPage);
            inventoryOperateActivity.refreshSecondAllCls();
        }
        inventoryOperateActivity.selectSecondCls(position);
    }

    @Override
    public void dispatch(Object bean) {
        // The cast is unchecked, so anything queued to this consumer must be a ReqOrderInputBean
        // or a ClassCastException is thrown.
        inventoryOperateActivity.submitOrder((ReqOrderInputBean) bean);
    }
}
