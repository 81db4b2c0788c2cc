/*
 * Loads the pay-way page named in either page-flip direction, passing currentPage to
 * loadPayWayPage unchanged.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * 结账页面翻页监听
 */
public final class SettlementShopPageListener implements com.garsavel.kpos.view.PageView.PageChangeListener {
    public final SettlementShopActivity activity;

    public SettlementShopPageListener(SettlementShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int currentPage) {
        activity.loadPayWayPage(currentPage);
    }

    @Override
    public final void onNextPage(int currentPage) {
        activity.loadPayWayPage(currentPage);
    }
}
