/*
 * Passes page changes from a PageView to the exchange-detail page, which redraws its pay list for
 * that page.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * OrderQueryExchangeDetailActivity 的翻页监听：上一页 / 下一页都调用
 * fillPayPage(currentPage) 重绘对应页。
 */
public final class OrderExchangeDetailPageListener implements PageView.PageChangeListener {

    public final OrderQueryExchangeDetailActivity activity;

    public OrderExchangeDetailPageListener(OrderQueryExchangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int currentPage) {
        // Both directions pass the page number unchanged, and fillPayPage chooses what to draw.
        activity.fillPayPage(currentPage);
    }

    @Override
    public void onNextPage(int currentPage) {
        activity.fillPayPage(currentPage);
    }
}
