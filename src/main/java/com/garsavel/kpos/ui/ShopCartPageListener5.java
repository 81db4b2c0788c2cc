/*
 * Pager listener for the shopping cart's payment list. Both directions turn the pager's reported
 * page number into a string and query payments for that page.
 */
package com.garsavel.kpos.ui;

import app.typing.CommonUtils;
import com.garsavel.kpos.view.PageView;

public final class ShopCartPageListener5 implements PageView.PageChangeListener {
    public final ShopCartActivity activity;

    @Override
    public final void onPrePage(int currentPageNumber) {
        String concatIntString = CommonUtils.concatIntString(currentPageNumber, "");
        activity.queryPayment(concatIntString);
    }

    @Override
    public final void onNextPage(int currentPageNumber) {
        String concatIntString = CommonUtils.concatIntString(currentPageNumber, "");
        activity.queryPayment(concatIntString);
    }

    public ShopCartPageListener5(ShopCartActivity activity) {
        this.activity = activity;
    }
}
