/*
 * Handles clicks for the inventory count screen, chosen by mode: 1 selects a goods row, notifies
 * the presenter and may open the item editor, while any other mode selects an entry in the
 * allClsAdapter list. As the waiting dialog's error listener, it also clears the pending weighing
 * flag and shows the weighing tip.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import listener.ItemClickListener2;
import app.dialog2.WaitingDialog;

import com.garsavel.kpos.bean.ShopCartGoodBean;

/**
 * 库存盘点界面
 * RecyclerView 点击事件监听
 */
public final class InventoryOperateItemListener implements WaitingDialog.ErrorListener, ItemClickListener2 {
    /**
     * Only 1 means the goods list; every other value routes clicks to selectCls.
     */
    public final int mode;
    public final InventoryOperateActivity activity;

    public InventoryOperateItemListener(InventoryOperateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.pendingWeighing = false;
        activity.showWeighingTip();
    }

    @Override
    public void onItemClick(int position, View v, ViewGroup parent) {
        switch (mode) {
            case 1:
                // Only positions from 0 to getItemCount()-1 are handled; with 5 items, a position
                // of 5 or -1 does nothing.
                if ( activity.mItemAdapter.getItemCount() > position && position >= 0) {
                    // Every selection flag is cleared first, so only the clicked row is marked
                    // after notifyDataSetChanged.
                    for (ShopCartGoodBean good : (java.util.List<ShopCartGoodBean>) activity.mItemAdapter.getData()) {
                        good.isSelect = false;
                    }
                    // The position goes to the presenter as a string, e.g. 3 becomes "3".
                    activity.presenter.modifyInventory("" + position);
                    activity.selectedRow = position;
                    ShopCartGoodBean itemInfo = (ShopCartGoodBean) activity.mItemAdapter.getItem(position);
                    itemInfo.isSelect = true;
                    activity.mItemAdapter.notifyDataSetChanged();
                    // When inventoryState is "2" the row is only selected; any other state opens
                    // UpdateItemActivity with the row and the clicked view's size.
                    if (!TextUtils.equals("2", activity.inventoryState)) {
                        Intent intent = new Intent(activity, UpdateItemActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("bean", itemInfo);
                        intent.putExtra("view_width", v.getWidth());
                        intent.putExtra("view_high", v.getHeight());
                        intent.putExtra("keycode_str", activity.keycodeStr);
                        intent.putExtra("updateType", 1);
                        activity.startActivity(intent);
                        // keycodeStr is passed to the editor once and then cleared, so the next
                        // click does not send it again.
                        activity.keycodeStr = "";
                    }
                }
                break;
            default:
                // Positions at or beyond the allClsAdapter count are ignored.
                if (position < activity.allClsAdapter.getItemCount()) {
                    activity.selectCls(position);
                }
                break;
        }

    }
}
