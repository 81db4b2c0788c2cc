/*
 * Stores the new page in allTabCurrentPage before calling refreshGoodsPage, so the refresh reads
 * the updated page; both directions behave the same.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class ShopCartPageListener3 implements PageView.PageChangeListener {
    public final ShopCartActivity activity;

    public ShopCartPageListener3(ShopCartActivity shopCartActivity) {
        this.activity = shopCartActivity;
    }

    @Override
    public final void onNextPage(int i) {
        this.activity.allTabCurrentPage = i;
        this.activity.refreshGoodsPage();
    }

    @Override
    public final void onPrePage(int i) {
        this.activity.allTabCurrentPage = i;
        this.activity.refreshGoodsPage();
    }
}
