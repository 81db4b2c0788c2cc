/*
 * Once authorization succeeds, posts "close_more_function" and navigates MainActivity to
 * InvoiceSelectActivity.
 */
package com.garsavel.kpos.ui;

import app.log.layout.MiscUtils;
import auth.AuthorizeListener;

public final class MainInvoiceSelectAction extends AuthorizeListener {
    public final MainActivity activity;

    public MainInvoiceSelectAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        MiscUtils.postEventMessage("close_more_function");
        activity.navigateTo(InvoiceSelectActivity.class);
    }
}
