/*
 * Handles both page directions the same way: the new position is stored in
 * VipCateSearchActivity.currentPage before refreshPage(true) runs.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class VipCateSearchPageListener implements PageView.PageChangeListener {
    public final VipCateSearchActivity activity;

    public VipCateSearchPageListener(VipCateSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int position) {
        this.activity.currentPage = position;
        this.activity.refreshPage(true);
    }

    @Override
    public void onNextPage(int position) {
        this.activity.currentPage = position;
        this.activity.refreshPage(true);
    }
}
