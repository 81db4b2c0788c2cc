/*
 * Forwards both previous-page and next-page turns to SettlementActivity.refreshPayWayPage, passing
 * the page number supplied by the pager.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * Forwards page turns of the settlement pager to the settlement screen.
 */
public final class SettlementPageListener implements PageView.PageChangeListener {

    public final SettlementActivity settlementActivity;

    public SettlementPageListener(SettlementActivity settlementActivity) {
        this.settlementActivity = settlementActivity;
    }

    @Override
    public void onPrePage(int page) {
        // Both directions use the page value as given, with no counter or arithmetic kept here.
        settlementActivity.refreshPayWayPage(page);
    }

    @Override
    public void onNextPage(int page) {
        settlementActivity.refreshPayWayPage(page);
    }
}
