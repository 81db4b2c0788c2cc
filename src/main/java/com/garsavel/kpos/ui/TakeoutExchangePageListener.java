/*
 * Both page directions pass the page number the PageView reports to loadPage, so previous and next
 * differ only in the number the view supplies.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class TakeoutExchangePageListener implements PageView.PageChangeListener {
    public final TakeoutExchangeActivity activity;

    public TakeoutExchangePageListener(TakeoutExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int current) {
        activity.loadPage(current);
    }

    @Override
    public void onNextPage(int current) {
        activity.loadPage(current);
    }
}
