/*
 * Maps the clear action of a thousands-format input to clearSearch on InvoiceSelectActivity.
 */
package com.garsavel.kpos.ui;

import app.text.ThousandsInputAdapter;

/**
 * 清空按钮监听
 */
public final class InvoiceSelectClearAction extends ThousandsInputAdapter {
    public final InvoiceSelectActivity activity;

    public InvoiceSelectClearAction(InvoiceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void clear() {
        activity.clearSearch();
    }
}
