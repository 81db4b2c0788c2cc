/*
 * Pages through the returnable goods on the return-order screen: either direction stores the new
 * page in returnGoodPage and then refreshes that page.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class ReturnOrderGoodPageListener implements PageView.PageChangeListener {

    public ReturnOrderGoodPageListener(ReturnOrderGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int page) {
        activity.returnGoodPage = page;
        activity.refreshReturnGoodPage();
    }

    @Override
    public final void onNextPage(int page) {
        activity.returnGoodPage = page;
        activity.refreshReturnGoodPage();
    }

    public final ReturnOrderGoodActivity activity;
}
