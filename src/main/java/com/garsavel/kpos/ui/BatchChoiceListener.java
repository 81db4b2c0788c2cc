/*
 * Turns paging and focus events from a SelectRecycleView into changes on the owning
 * BatchChoiceActivity, reading and writing its page counter, page items and adapter directly. A
 * page turn moves the counter, rebuilds the page, then syncs the pager view.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.SelectRecycleView;

import app.adapter.InventoryBatchDelegate;

public final class BatchChoiceListener implements SelectRecycleView.OperateListener {
    public final BatchChoiceActivity activity;

    public BatchChoiceListener(BatchChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrevPage() {
        // The counter moves first so that updatePage and the pager both see the new page number.
        activity.currentPage--;
        activity.updatePage();
        activity.pvOrder.setCurrentPage(activity.currentPage);
    }

    @Override
    public void onNextPage() {
        activity.currentPage++;
        activity.updatePage();
        activity.pvOrder.setCurrentPage(activity.currentPage);
    }

    @Override
    public void onFocusChanged(int selectedPosition) {
        // Positions outside the current page's items are ignored. With 5 items on the page,
        // position 5 or -1 leaves the selection unchanged.
        if (selectedPosition >= 0 && selectedPosition < activity.pageOrderItems.size()) {
            InventoryBatchDelegate batchAdapter = activity.adapter;
            batchAdapter.selectedPosition = selectedPosition;
            batchAdapter.notifyDataSetChanged();
        }
    }
}
