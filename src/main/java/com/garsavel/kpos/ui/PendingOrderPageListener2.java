/*
 * Page listener for pending orders that stores the page number from either direction in the
 * activity's goodPage field and then refreshes the goods page.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class PendingOrderPageListener2 implements PageView.PageChangeListener {
    public PendingOrderPageListener2(PendingOrderActivity pendingOrderActivity) {
        this.activity = pendingOrderActivity;
    }

    public final PendingOrderActivity activity;

    @Override
    public void onPrePage(int page) {
        PendingOrderActivity pendingOrderActivity = this.activity;
        // goodPage must be set before refreshGoodPage, which is called without the page as an
        // argument.
        pendingOrderActivity.goodPage = page;
        pendingOrderActivity.refreshGoodPage();
    }

    @Override
    public void onNextPage(int page) {
        PendingOrderActivity pendingOrderActivity = this.activity;
        pendingOrderActivity.goodPage = page;
        pendingOrderActivity.refreshGoodPage();
    }
}
