/*
 * Pages through the takeout return order's goods. Either direction stores the page in
 * orderGoodPageNo, refreshes the list and then selects item 0, so the new page starts with its
 * first item selected.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class TakeoutReturnOrderPageListener implements PageView.PageChangeListener {

    public TakeoutReturnOrderPageListener(TakeoutReturnOrderGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int page) {
        activity.orderGoodPageNo = page;
        activity.refreshOrderGoodPage();
        activity.selectGoodItem(0);
    }

    @Override
    public final void onNextPage(int page) {
        activity.orderGoodPageNo = page;
        activity.refreshOrderGoodPage();
        activity.selectGoodItem(0);
    }

    public final TakeoutReturnOrderGoodActivity activity;
}
