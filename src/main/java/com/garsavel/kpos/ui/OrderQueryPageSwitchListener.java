/*
 * Switches the shown order detail on page turns; both the previous and next callbacks call
 * showDetailPage with PageView's value, leaving any direction handling to the activity.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * 订单明细翻页监听 — 翻页时切换当前展示的订单详情。
 */
public final class OrderQueryPageSwitchListener implements PageView.PageChangeListener {
    private final OrderQueryListActivity activity;

    public OrderQueryPageSwitchListener(OrderQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int totalPages) {
        activity.showDetailPage(totalPages);
    }

    @Override
    public void onNextPage(int totalPages) {
        activity.showDetailPage(totalPages);
    }
}
