/*
 * Moves the inventory list one page forward or back: each callback shifts the activity's pageIndex
 * by one, reloads the page, then tells the list view which page is current.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class InventoryPageListener implements PageView.PageChangeListener {
    public final InventoryListActivity activity;

    public InventoryPageListener(InventoryListActivity inventoryListActivity) {
        this.activity = inventoryListActivity;
    }

    @Override
    public final void onNextPage(int page) {
        // The page argument is not used; the new page comes only from pageIndex.
        this.activity.pageIndex++;
        this.activity.updatePage();
        this.activity.rvList.setCurrentPage(this.activity.pageIndex);
    }

    @Override
    public final void onPrePage(int page) {
        this.activity.pageIndex--;
        this.activity.updatePage();
        this.activity.rvList.setCurrentPage(this.activity.pageIndex);
    }
}
