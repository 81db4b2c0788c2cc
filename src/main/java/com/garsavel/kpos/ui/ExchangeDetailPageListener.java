/*
 * Forwards both page-flip directions of a PageView to
 * OrderQueryExchangeDetailActivity.fillGoodPage with the level unchanged, so previous and next
 * share one refill path.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * 订单换货详情分页监听器
 *
 * 监听分页控件的上一页/下一页点击，调用 fillGoodPage() 重新填充商品列表。
 */
public final class ExchangeDetailPageListener implements PageView.PageChangeListener {

    public final OrderQueryExchangeDetailActivity activity;

    public ExchangeDetailPageListener(OrderQueryExchangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int level) {
        // The level is used as given, with no bounds check here.
        activity.fillGoodPage(level);
    }

    @Override
    public void onNextPage(int level) {
        activity.fillGoodPage(level);
    }
}
