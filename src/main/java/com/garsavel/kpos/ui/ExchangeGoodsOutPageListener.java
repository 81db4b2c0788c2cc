/*
 * Keeps the exchange-goods-out activity's page in step with the page view: both directions store
 * the new page number and reload through loadPage(true), so back and forward share one path.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class ExchangeGoodsOutPageListener implements PageView.PageChangeListener {
    public final ExchangeGoodsOutActivity activity;

    public ExchangeGoodsOutPageListener(ExchangeGoodsOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int nCurPage) {
        // currentPage is set before loadPage is called.
        activity.currentPage = nCurPage;
        activity.loadPage(true);
    }

    @Override
    public void onNextPage(int nCurPage) {
        activity.currentPage = nCurPage;
        activity.loadPage(true);
    }

}
