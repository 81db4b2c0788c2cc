/*
 * Ties the synced order query screen's page view to the activity: both directions record the new
 * page number and call refreshPage, so back and forward share one reload.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * 同步订单查询界面
 * 分页响应
 */
public final class OrderQuerySyncPageListener implements PageView.PageChangeListener {
    public final OrderQuerySyncActivity activity;

    public OrderQuerySyncPageListener(OrderQuerySyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int currentPage) {
        // refreshPage takes no argument, so the page is stored before the call.
        activity.currentPage = currentPage;
        activity.refreshPage();
    }

    @Override
    public void onNextPage(int currentPage) {
        activity.currentPage = currentPage;
        activity.refreshPage();
    }
}
