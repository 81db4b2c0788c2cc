/*
 * Links the inventory list's recycler view to its activity. Page steps change pageIndex by one,
 * rebuild the page, then update the pager. Focus changes move the adapter's highlighted row.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.SelectRecycleView;

public final class InventoryListPageListener implements SelectRecycleView.OperateListener {
    public final InventoryListActivity activity;

    @Override
    public void onPrevPage() {
        activity.pageIndex--;
        activity.updatePage();
        // The pager is set after updatePage, so it shows the same index the list was just built
        // from.
        activity.pvOrder.setCurrentPage(activity.pageIndex);
    }

    @Override
    public void onFocusChanged(int index) {
        // An index outside 0 to size-1, such as -1 or one past the end, is ignored and the current
        // highlight stays.
        if (index >= 0 && index < activity.displayedItems.size()) {
            activity.adapter.selectedPosition = index;
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNextPage() {
        activity.pageIndex++;
        activity.updatePage();
        activity.pvOrder.setCurrentPage(activity.pageIndex);
    }

    public InventoryListPageListener(InventoryListActivity activity) {
        this.activity = activity;
    }
}
