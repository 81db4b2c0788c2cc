/*
 * Ties the multi-currency screen's page view to the activity: both directions store the new page
 * number and call loadCurrentPage, so back and forward share one reload path.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * 多币种查询界面
 * 分页响应
 */
public final class MultiCurrencyPageListener implements PageView.PageChangeListener {
    public final MultiCurrencyActivity activity;

    public MultiCurrencyPageListener(MultiCurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int currentPage) {
        // loadCurrentPage takes no argument, so the field is set before the call.
        activity.currentPage = currentPage;
        activity.loadCurrentPage();
    }

    @Override
    public void onNextPage(int currentPage) {
        activity.currentPage = currentPage;
        activity.loadCurrentPage();
    }
}
