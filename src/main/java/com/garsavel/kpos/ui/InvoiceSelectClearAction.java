package com.garsavel.kpos.ui;

/**
 * 清空按钮监听
 */
public final class InvoiceSelectClearAction extends android.support.v4.media.a_2 {
    public final InvoiceSelectActivity activity;

    public InvoiceSelectClearAction(InvoiceSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * The clearing itself is done by clearSearch.
     */
    @Override
    public final void clear() {
        activity.clearSearch();
    }
}
