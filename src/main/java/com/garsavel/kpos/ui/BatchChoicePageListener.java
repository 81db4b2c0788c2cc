/*
 * Forwards page-turn events from a paged view to BatchChoiceActivity and keeps the activity's own
 * page counter as the source of truth. Each event moves currentPage by one and ignores pagerNum,
 * then refreshes the page contents and pushes the new number back to rvList.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class BatchChoicePageListener implements PageView.PageChangeListener {
    public final BatchChoiceActivity activity;

    public BatchChoicePageListener(BatchChoiceActivity batchChoiceActivity) {
        this.activity = batchChoiceActivity;
    }

    @Override
    public final void onNextPage(int pagerNum) {
        BatchChoiceActivity activity = this.activity;
        activity.currentPage++;
        activity.updatePage();
        activity.rvList.setCurrentPage(activity.currentPage);
    }

    @Override
    public final void onPrePage(int pagerNum) {
        BatchChoiceActivity activity = this.activity;
        activity.currentPage--;
        activity.updatePage();
        activity.rvList.setCurrentPage(activity.currentPage);
    }
}
