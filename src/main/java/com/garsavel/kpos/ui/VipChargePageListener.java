/*
 * Pager listener for VIP charge options. Both directions store the pager's page number in
 * currentPage, then load that page and select an item by passing true.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class VipChargePageListener implements PageView.PageChangeListener {
    public final VipChargeActivity activity;

    @Override
    public final void onPrePage(int currentPageNumber) {
        VipChargeActivity vipChargeActivity = activity;
        vipChargeActivity.currentPage = currentPageNumber;
        vipChargeActivity.loadPageAndSelect(true);
    }

    @Override
    public final void onNextPage(int currentPageNumber) {
        VipChargeActivity vipChargeActivity = activity;
        vipChargeActivity.currentPage = currentPageNumber;
        vipChargeActivity.loadPageAndSelect(true);
    }

    public VipChargePageListener(VipChargeActivity activity) {
        this.activity = activity;
    }
}
