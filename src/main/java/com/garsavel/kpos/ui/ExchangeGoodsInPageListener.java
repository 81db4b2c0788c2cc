/*
 * Sends page-view navigation on the exchange-in screen to showPage with the reported index,
 * handling previous and next the same way.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class ExchangeGoodsInPageListener implements PageView.PageChangeListener {
    public final ExchangeGoodsInActivity activity;

    @Override
    public void onPrePage(int currentIndex) {
        activity.showPage(currentIndex);
    }

    @Override
    public void onNextPage(int currentIndex) {
        activity.showPage(currentIndex);
    }

    public ExchangeGoodsInPageListener(ExchangeGoodsInActivity activity) {
        this.activity = activity;
    }
}
