/*
 * Pages the goods section of the sale detail screen: previous and next both pass the reported
 * index to showGoodPage.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class OrderQuerySaleDetailPageListener implements PageView.PageChangeListener {
    public final OrderQuerySaleDetailActivity activity;

    @Override
    public void onPrePage(int currentIndex) {
        activity.showGoodPage(currentIndex);
    }

    @Override
    public void onNextPage(int currentIndex) {
        activity.showGoodPage(currentIndex);
    }

    public OrderQuerySaleDetailPageListener(OrderQuerySaleDetailActivity activity) {
        this.activity = activity;
    }
}
