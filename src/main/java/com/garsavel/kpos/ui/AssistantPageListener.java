/*
 * Keeps the update-assistant activity's currentPage in step with its PageView, then refreshes the
 * page data after each move in either direction.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class AssistantPageListener implements PageView.PageChangeListener {
    public final UpdateShopAssistantActivity activity;

    public AssistantPageListener(UpdateShopAssistantActivity updateShopAssistantActivity) {
        this.activity = updateShopAssistantActivity;
    }

    @Override // com.garsavel.kpos.view.PageView.PageChangeListener
    public final void onNextPage(int currentPage) {
        // The page is stored before updatePageData is called, and both directions use this same
        // order.
        this.activity.currentPage = currentPage;
        this.activity.updatePageData();
    }

    @Override // com.garsavel.kpos.view.PageView.PageChangeListener
    public final void onPrePage(int currentPage) {
        this.activity.currentPage = currentPage;
        this.activity.updatePageData();
    }
}
