/*
 * Forwards pager changes on the shopping cart to submitCode: either direction turns the page
 * number into a string and submits it as a code.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

import app.typing.CommonUtils;

public final class ShopCartPageListener implements PageView.PageChangeListener {

    public ShopCartPageListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int page) {
        activity.submitCode(CommonUtils.concatIntString(page, ""));
    }

    @Override
    public final void onNextPage(int page) {
        activity.submitCode(CommonUtils.concatIntString(page, ""));
    }

    public final ShopCartActivity activity;
}
