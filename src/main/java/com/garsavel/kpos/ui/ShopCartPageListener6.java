/*
 * Turns either pager move on the shop cart into a payment query for the page number it reports.
 */
package com.garsavel.kpos.ui;

import app.typing.CommonUtils;

import com.garsavel.kpos.view.PageView;

public final class ShopCartPageListener6 implements PageView.PageChangeListener {
    public final ShopCartActivity shopCartActivity;

    @Override
    public final void onPrePage(int page) {
        // Both directions make the same call, so the query depends only on the page number and not
        // on the direction of the move.
        this.shopCartActivity.queryPayment(CommonUtils.concatIntString(page, ""));
    }

    @Override
    public final void onNextPage(int page) {
        this.shopCartActivity.queryPayment(CommonUtils.concatIntString(page, ""));
    }

    public ShopCartPageListener6(ShopCartActivity activity) {
        super();
        this.shopCartActivity = activity;
    }
}
