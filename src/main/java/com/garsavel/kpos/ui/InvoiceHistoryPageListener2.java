/*
 * Sends both next and previous page events to the activity's loadDetailPage with the new page
 * number, so only that number decides what loads.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class InvoiceHistoryPageListener2 implements PageView.PageChangeListener {
    public final InvoiceHistoryActivity outer;

    public InvoiceHistoryPageListener2(InvoiceHistoryActivity invoiceHistoryActivity) {
        this.outer = invoiceHistoryActivity;
    }

    @Override
    public final void onNextPage(int page) {
        this.outer.loadDetailPage(page);
    }

    @Override
    public final void onPrePage(int page) {
        this.outer.loadDetailPage(page);
    }
}
