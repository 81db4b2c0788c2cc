/*
 * Handles item clicks on the inventory operate screen, with the branch chosen by the type given at
 * construction. Type 0 asks the presenter to modify inventory for the clicked row, but only while
 * a cart item is selected. Any other type reads a preset tab from the adapter and stores it as the
 * activity's selected tab. That tab then either opens the on-screen keyboard or is submitted as a
 * shortcut order.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.TabsItemBean;

import listener.ItemClickListener2;

public final class InventoryItemClickListener implements ItemClickListener2 {

    /**
     * 0 selects the cart-row branch, and every other value selects the preset-tab branch.
     */
    public final int type;
    public final InventoryOperateV2Activity activity;

    public InventoryItemClickListener(InventoryOperateV2Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, View v, ViewGroup parent) {
        switch (this.type) {
            case 0:
                if (activity.hasSelectedCartItem()) {
                    // The row is chosen only while a cart item is selected, and the position is passed as
                    // a string.
                    activity.presenter.modifyInventory("" + position);
                }
                break;

            default:
                // The bounds check comes first, so getItem only sees valid positions. The
                // assignment inside the condition stores selectedTab even when its key turns out
                // empty.
                if (position < activity.presetItemAdapter.getItemCount()
                        && !TextUtils.isEmpty((activity.selectedTab = (TabsItemBean) activity.presetItemAdapter.getItem(position)).key)) {
                    // The keyboard opens only for the "search_show_keyboard" key while
                    // inventoryState is not "2". In state "2", that key is submitted as an order
                    // key like any other.
                    if (TextUtils.equals("search_show_keyboard", activity.selectedTab.key)
                            && !TextUtils.equals("2", activity.inventoryState)) {
                        activity.pkvKeyboard.show();
                    } else {
                        // The order body is the tab key plus the fixed values "1" and "2".
                        ReqOrderInputBean body = new ReqOrderInputBean(
                                activity.selectedTab.key,
                                "1",
                                "2");
                        activity.submitShortcutOrder(body);
                    }
                }
                break;
        }
    }

}
