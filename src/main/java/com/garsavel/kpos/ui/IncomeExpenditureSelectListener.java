/*
 * Applies the paging view's callbacks to IncomeExpenditureFirstActivity, keeping at most one item
 * of pageData selected and changing the page counter before refreshing.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.IncomeExpenditureFirstListBean;
import com.garsavel.kpos.view.SelectRecycleView;

/**
 * 分页按钮监听
 */
public final class IncomeExpenditureSelectListener implements com.garsavel.kpos.view.SelectRecycleView.OperateListener {
    public final IncomeExpenditureFirstActivity activity;

    public IncomeExpenditureSelectListener(IncomeExpenditureFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChanged(int index) {
        // Out-of-range indexes are ignored, so the current selection stays as it was. With 5
        // items, index 5 or -1 changes nothing.
        if (index >= 0 && index < activity.pageData.size()) {
            for (com.garsavel.kpos.bean.IncomeExpenditureFirstListBean.DataDTO.ListDTO listDTO : activity.pageData) {
                listDTO.isSelect = false;
            }
            // After clearing every flag, only this entry is selected; for index 2, entry 2 alone
            // is true.
            activity.pageData.get(index).isSelect = true;
            activity.adapter.updateData(activity.pageData);
        }
    }

    @Override
    public final void onPrevPage() {
        // The counter is changed before refreshPage runs, and pvProject is synced afterwards so
        // the page view shows the same number.
        activity.currentPage--;
        activity.refreshPage();
        activity.pvProject.setCurrentPage(activity.currentPage);
    }

    @Override
    public final void onNextPage() {
        activity.currentPage++;
        activity.refreshPage();
        activity.pvProject.setCurrentPage(activity.currentPage);
    }
}
