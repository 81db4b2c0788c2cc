package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.InvoiceManageContract$Presenter;

/**
 * Declares a presenter that adds nothing to its contract base.
 */
public class InvoiceManagePresenter extends InvoiceManageContract$Presenter {

}
