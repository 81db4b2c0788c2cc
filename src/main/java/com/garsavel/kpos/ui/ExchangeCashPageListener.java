/*
 * Passes page turns from a page view to the exchange-cash activity. Both directions store the new
 * page on the activity and reload with loadPage(true), so forward and backward paging act the
 * same.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class ExchangeCashPageListener implements PageView.PageChangeListener {

    public final ExchangeCashActivity activity;

    public ExchangeCashPageListener(ExchangeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNextPage(int newPage) {
        ExchangeCashActivity activity = this.activity;
        // The page number is stored before loadPage runs, so the activity's page state is already
        // current during the reload.
        activity.currentPage = newPage;
        activity.loadPage(true);
    }

    @Override
    public final void onPrePage(int newPage) {
        ExchangeCashActivity activity = this.activity;
        activity.currentPage = newPage;
        activity.loadPage(true);
    }

}
