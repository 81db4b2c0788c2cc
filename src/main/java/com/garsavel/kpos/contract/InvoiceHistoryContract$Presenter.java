/*
 * Abstract presenter base that pairs InvoiceHistoryView with the invoice history model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.InvoiceHistoryView;

import app.base.BasePresenter;

public abstract class InvoiceHistoryContract$Presenter
        extends BasePresenter<InvoiceHistoryView, InvoiceHistoryContract$Model> {
}
