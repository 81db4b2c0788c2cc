package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.InvoiceRegistrationContract$Presenter;

/**
 * Declares a presenter that adds no members to its contract base.
 */
public class InvoiceRegistrationPresenter extends InvoiceRegistrationContract$Presenter {

}
