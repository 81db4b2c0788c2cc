/*
 * Forwards shop cart page turns to the activity. Each turn stores the new position as pendingIndex
 * and then calls refreshTabPage, so the refresh reads the updated index.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class ShopCartPageListener4 implements PageView.PageChangeListener {
    public final ShopCartActivity activity;

    public ShopCartPageListener4(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int position) {
        // The assignment must come before refreshTabPage, which reads pendingIndex.
        activity.pendingIndex = position;
        activity.refreshTabPage();
    }

    @Override
    public final void onNextPage(int position) {
        activity.pendingIndex = position;
        activity.refreshTabPage();
    }

}
