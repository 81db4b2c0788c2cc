/*
 * Forwards page turns from a PageView to the account-return detail activity: both directions call
 * showDetailPage with the page number the view reports, so the activity renders that page.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class AccountReturnPageListener implements PageView.PageChangeListener {

    public final OrderQueryAccountReturnDetailActivity activity;

    public AccountReturnPageListener(OrderQueryAccountReturnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int current) {
        activity.showDetailPage(current);
    }

    @Override
    public void onNextPage(int current) {
        activity.showDetailPage(current);
    }

}
