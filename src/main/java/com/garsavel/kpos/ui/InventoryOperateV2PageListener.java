/*
 * Passes page turns on the second tab of InventoryOperateV2Activity through to the activity. Both
 * directions store the pager's reported page number in secondTabPage and refresh that tab, so the
 * paged view decides the page rather than this listener.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class InventoryOperateV2PageListener implements PageView.PageChangeListener {
    public final InventoryOperateV2Activity activity;

    public InventoryOperateV2PageListener(InventoryOperateV2Activity inventoryOperateV2Activity) {
        this.activity = inventoryOperateV2Activity;
    }

    @Override
    public final void onNextPage(int pagerNum) {
        InventoryOperateV2Activity activity = this.activity;
        activity.secondTabPage = pagerNum;
        activity.refreshSecondTabPage();
    }

    @Override
    public final void onPrePage(int pagerNum) {
        InventoryOperateV2Activity activity = this.activity;
        activity.secondTabPage = pagerNum;
        activity.refreshSecondTabPage();
    }
}
