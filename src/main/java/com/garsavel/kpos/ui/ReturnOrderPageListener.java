/*
 * On either page turn, stores the value PageView passes as orderPage, reloads the order page, then
 * selects the order at index 0.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * 退货订单列表分页监听。
 */
public final class ReturnOrderPageListener implements PageView.PageChangeListener {

    private final ReturnOrderListActivity activity;

    public ReturnOrderPageListener(ReturnOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int totalPages) {
        activity.orderPage = totalPages;
        activity.refreshOrderPage();
        // Selection comes after the reload, so index 0 refers to the new page's rows.
        activity.selectOrder(0);
    }

    @Override
    public void onNextPage(int totalPages) {
        activity.orderPage = totalPages;
        activity.refreshOrderPage();
        activity.selectOrder(0);
    }
}
