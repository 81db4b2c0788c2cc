/*
 * Pager listener for the inventory class list. Both directions copy the page number reported by
 * the pager into clsPage and then reload the classes, so the pager's number decides which page is
 * shown.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class InventoryPageListener6 implements PageView.PageChangeListener {
    public final InventoryOperateActivity activity;

    @Override
    public final void onPrePage(int currentPageNumber) {
        InventoryOperateActivity inventoryActivity = activity;
        inventoryActivity.clsPage = currentPageNumber;
        inventoryActivity.refreshAllCls();
    }

    @Override
    public final void onNextPage(int currentPageNumber) {
        InventoryOperateActivity inventoryActivity = activity;
        inventoryActivity.clsPage = currentPageNumber;
        inventoryActivity.refreshAllCls();
    }

    public InventoryPageListener6(InventoryOperateActivity inventoryActivity) {
        this.activity = inventoryActivity;
    }
}
