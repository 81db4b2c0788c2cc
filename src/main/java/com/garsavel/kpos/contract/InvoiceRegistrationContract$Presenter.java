/*
 * Abstract presenter base that pairs InvoiceRegistrationView with the invoice registration model
 * interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.InvoiceRegistrationView;

import app.base.BasePresenter;

public abstract class InvoiceRegistrationContract$Presenter
        extends BasePresenter<InvoiceRegistrationView, InvoiceRegistrationContract$Model> {
}
