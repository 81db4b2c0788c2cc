/*
 * Pages the payment section of the sale detail screen: previous and next both pass the reported
 * index to showPayPage.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class OrderQuerySaleDetailListener implements PageView.PageChangeListener {
    public final OrderQuerySaleDetailActivity activity;

    @Override
    public void onPrePage(int currentIndex) {
        activity.showPayPage(currentIndex);
    }

    @Override
    public void onNextPage(int currentIndex) {
        activity.showPayPage(currentIndex);
    }

    public OrderQuerySaleDetailListener(OrderQuerySaleDetailActivity activity) {
        this.activity = activity;
    }
}
