/*
 * Page listener for the income detail screen; both previous and next page events re-render the
 * goods list for the page number the page view passes in.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class IncomeDetailPageListener implements PageView.PageChangeListener {
    public IncomeDetailPageListener(OrderQueryIncomeDetailActivity orderQueryIncomeDetailActivity) {
        this.activity = orderQueryIncomeDetailActivity;
    }

    public final OrderQueryIncomeDetailActivity activity;

    @Override
    public void onPrePage(int currentPage) {
        activity.renderGoodPage(currentPage);
    }

    @Override
    public void onNextPage(int nextPage) {
        activity.renderGoodPage(nextPage);
    }
}
