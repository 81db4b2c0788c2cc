/*
 * Forwards both backward and forward page turns of the invoice registration pager to the
 * activity's loadPage with the new position, so both directions load pages the same way.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

public final class InvoiceRegistrationPageListener implements PageView.PageChangeListener {
    public final InvoiceRegistrationActivity activity;

    public InvoiceRegistrationPageListener(InvoiceRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrePage(int position) {
        activity.loadPage(position);
    }

    @Override
    public final void onNextPage(int position) {
        activity.loadPage(position);
    }

}
