/*
 * Keeps the assistant list on the no-price item screen in step with the page view: previous and
 * next both store the reported index in currentPage, then call refreshPagedAssistants.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class ItemNoPricePageListener implements PageView.PageChangeListener {
    public final ItemNoPriceActivity activity;

    @Override
    public void onPrePage(int currentIndex) {
        activity.currentPage = currentIndex;
        activity.refreshPagedAssistants();
    }

    @Override
    public void onNextPage(int currentIndex) {
        activity.currentPage = currentIndex;
        activity.refreshPagedAssistants();
    }

    public ItemNoPricePageListener(ItemNoPriceActivity activity) {
        this.activity = activity;
    }
}
