/*
 * Forwards both the previous-page and the next-page callback to
 * TakeoutExchangeActivity.loadDetailPage with the page number received, so both directions load
 * the same way.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class TakeoutExchangePageListener2 implements PageView.PageChangeListener {
    public final TakeoutExchangeActivity activity;

    public TakeoutExchangePageListener2(TakeoutExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int page) {
        activity.loadDetailPage(page);
    }

    @Override
    public void onNextPage(int page) {
        activity.loadDetailPage(page);
    }
}
