package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.InvoiceHistoryContract$Presenter;

/**
 * Declares a presenter with no members beyond its contract base.
 */
public class InvoiceHistoryPresenter extends InvoiceHistoryContract$Presenter {

}
