/*
 * Drives paging of the second-level classification list on the inventory screen: either page
 * direction stores the new page in secondClsPage and then refreshes that list.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class InventoryOperatePageListener implements PageView.PageChangeListener {

    public InventoryOperatePageListener(InventoryOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int page) {
        activity.secondClsPage = page;
        activity.refreshSecondAllCls();
    }

    @Override
    public final void onNextPage(int page) {
        activity.secondClsPage = page;
        activity.refreshSecondAllCls();
    }

    public final InventoryOperateActivity activity;
}
