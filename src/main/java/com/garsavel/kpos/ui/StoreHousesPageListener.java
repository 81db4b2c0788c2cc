/*
 * Pages the warehouse list locally: both directions store the requested page number on the
 * activity and redraw.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/** 仓库列表分页监听：前一页/后一页 → 设置 pageNo 后重绘 */
public final class StoreHousesPageListener implements PageView.PageChangeListener {

    public final StoreHousesActivity activity;

    public StoreHousesPageListener(StoreHousesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int pageNo) {
        // The target page arrives already computed, so both handlers are identical. The number is
        // stored first, and then showPage(true) redraws.
        activity.pageNo = pageNo;
        activity.showPage(true);
    }

    @Override
    public void onNextPage(int pageNo) {
        activity.pageNo = pageNo;
        activity.showPage(true);
    }
}
