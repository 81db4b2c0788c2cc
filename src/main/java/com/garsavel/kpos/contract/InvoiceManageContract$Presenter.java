/*
 * Abstract presenter base that pairs InvoiceOrderView with the invoice management model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.InvoiceOrderView;

import app.base.BasePresenter;

public abstract class InvoiceManageContract$Presenter
        extends BasePresenter<InvoiceOrderView, InvoiceManageContract$Model> {
}
