/*
 * Keeps the return goods list in step with the pager. Either direction stores the new page number
 * on the activity, redraws that page, then selects its first good.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class ReturnGoodPageListener implements PageView.PageChangeListener {
    public final ReturnOrderGoodActivity returnGoodActivity;

    public ReturnGoodPageListener(ReturnOrderGoodActivity activity) {
        super();
        this.returnGoodActivity = activity;
    }

    @Override
    public void onPrePage(int page) {
        this.returnGoodActivity.goodPage = page;
        this.returnGoodActivity.refreshGoodPage();
        // Selection comes after the refresh, so index 0 refers to the rows of the new page.
        this.returnGoodActivity.selectGood(0);
    }

    @Override
    public void onNextPage(int page) {
        this.returnGoodActivity.goodPage = page;
        this.returnGoodActivity.refreshGoodPage();
        this.returnGoodActivity.selectGood(0);
    }
}
