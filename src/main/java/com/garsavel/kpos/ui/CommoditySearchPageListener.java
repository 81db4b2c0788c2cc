/*
 * Keeps the commodity search activity in step with its pager: each page direction stores the new
 * page number, reloads the list with loadPage(true) and then refreshes stock if needed.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class CommoditySearchPageListener implements PageView.PageChangeListener {

    public CommoditySearchPageListener(CommoditySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int page) {
        activity.currentPage = page;
        activity.loadPage(true);
        activity.refreshStockIfNeeded();
    }

    @Override
    public final void onNextPage(int page) {
        activity.currentPage = page;
        activity.loadPage(true);
        activity.refreshStockIfNeeded();
    }

    public final CommoditySearchActivity activity;
}
