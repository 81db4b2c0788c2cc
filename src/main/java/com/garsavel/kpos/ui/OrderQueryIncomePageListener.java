/*
 * Both page directions call the activity's renderPayPage with the new page, so the page number
 * alone decides which pay entries are shown.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class OrderQueryIncomePageListener implements PageView.PageChangeListener {
    public final OrderQueryIncomeDetailActivity outer;

    public OrderQueryIncomePageListener(OrderQueryIncomeDetailActivity orderQueryIncomeDetailActivity) {
        this.outer = orderQueryIncomeDetailActivity;
    }

    @Override
    public final void onNextPage(int page) {
        this.outer.renderPayPage(page);
    }

    @Override
    public final void onPrePage(int page) {
        this.outer.renderPayPage(page);
    }
}
