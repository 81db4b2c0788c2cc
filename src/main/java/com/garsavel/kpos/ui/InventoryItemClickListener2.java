/*
 * Routes item clicks on the inventory operate screen by the mode given at construction. Mode 0
 * handles the item grid and submits an order request for the clicked item, and any other value
 * selects an entry in the second-level class list.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.TabsItemBean;

import listener.ItemClickListener2;

/**
 * 模式分发器
 */
public final class InventoryItemClickListener2 implements ItemClickListener2 {
    public final InventoryOperateActivity activity;
    public final int mode;

    public InventoryItemClickListener2(InventoryOperateActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(int position, View view, ViewGroup parent) {
        switch (mode) {
            case 0: {
                // A position at or beyond the item count is ignored. An item with an empty key is
                // skipped, so nothing is submitted for it.
                if (activity.itemAdapter.getItemCount() > position) {
                    TabsItemBean item = (TabsItemBean) activity.itemAdapter.getItem(position);
                    if (!TextUtils.isEmpty(item.key)) {
                        ReqOrderInputBean reqOrder = new ReqOrderInputBean(item.key, "1", "2");
                        activity.submitOrder(reqOrder);
                    }
                }
                break;
            }
            default: {
                // Out-of-range positions produce no action.
                if (position < activity.secondAllClsAdapter.getItemCount()) {
                    activity.selectSecondCls(position);
                }
            }
        }
    }
}
