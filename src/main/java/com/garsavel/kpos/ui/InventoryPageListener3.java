/*
 * Forwards page turns from a PageView to the V2 inventory screen. Both directions store the page
 * number the view reports and redraw the all-items tab, so the view does the page counting.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class InventoryPageListener3 implements PageView.PageChangeListener {
    public final InventoryOperateV2Activity activity;

    public InventoryPageListener3(InventoryOperateV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNextPage(int page) {
        activity.allTabPage = page;
        activity.refreshAllTabPage();
    }

    @Override
    public void onPrePage(int page) {
        activity.allTabPage = page;
        activity.refreshAllTabPage();
    }
}
