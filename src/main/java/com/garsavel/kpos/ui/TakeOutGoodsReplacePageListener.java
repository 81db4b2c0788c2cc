/*
 * Reloads the take-out replacement list on each page change: previous and next both store the
 * reported index in currentPage and call refreshPageData.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class TakeOutGoodsReplacePageListener implements PageView.PageChangeListener {
    public final TakeOutGoodsReplaceActivity activity;

    @Override
    public void onPrePage(int currentIndex) {
        activity.currentPage = currentIndex;
        activity.refreshPageData();
        // After the reload, the selection goes back to the first row in both the activity and the
        // adapter, so they agree; notifyDataSetChanged redraws the highlight.
        activity.selectedIndex = 0;
        activity.adapter.selectedPosition = 0;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNextPage(int currentIndex) {
        activity.currentPage = currentIndex;
        activity.refreshPageData();
        activity.selectedIndex = 0;
        activity.adapter.selectedPosition = 0;
        activity.adapter.notifyDataSetChanged();
    }

    public TakeOutGoodsReplacePageListener(TakeOutGoodsReplaceActivity activity) {
        this.activity = activity;
    }
}
