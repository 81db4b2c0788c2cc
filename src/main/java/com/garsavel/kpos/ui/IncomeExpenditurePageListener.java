/*
 * Moves the income and expenditure page index one step back or forward on each page turn, reloads
 * the page, then tells rvProject which page is current.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * 收支首页翻页监听。
 * 从 IncomeExpenditureFirstActivity 提取，实现 PageView.PageChangeListener 接口。
 */
public final class IncomeExpenditurePageListener implements PageView.PageChangeListener {

    private final IncomeExpenditureFirstActivity activity;

    public IncomeExpenditurePageListener(IncomeExpenditureFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int totalPages) {
        // The index changes before refreshPage, so the reload sees the new page; e.g. page 2
        // becomes 1 on a previous-page turn.
        activity.currentPage--;
        activity.refreshPage();
        activity.rvProject.setCurrentPage(activity.currentPage);
    }

    @Override
    public void onNextPage(int totalPages) {
        activity.currentPage++;
        activity.refreshPage();
        activity.rvProject.setCurrentPage(activity.currentPage);
    }
}
