/*
 * Handles page turns in the invoice selection detail list; both directions call updateDetailPage
 * with the value PageView supplies, so direction is not told apart here.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * 发票选择页明细翻页监听。
 */
public final class InvoiceSelectPageListener2 implements PageView.PageChangeListener {

    private final InvoiceSelectActivity activity;

    public InvoiceSelectPageListener2(InvoiceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int totalPages) {
        activity.updateDetailPage(totalPages);
    }

    @Override
    public void onNextPage(int totalPages) {
        activity.updateDetailPage(totalPages);
    }
}
