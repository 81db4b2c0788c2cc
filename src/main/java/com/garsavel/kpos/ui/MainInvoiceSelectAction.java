package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;

public final class MainInvoiceSelectAction extends android.support.v4.media.a_2 {
    public final MainActivity activity;

    public MainInvoiceSelectAction(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The immediate close event is posted before navigating.
     */
    @Override
    public final void k() {
        MiscUtils.postEventMessage("close_more_function");
        activity.navigateTo(InvoiceSelectActivity.class);
    }
}
