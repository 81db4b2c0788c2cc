package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.TakeOutPrintContract$Presenter;

/**
 * Adds nothing to TakeOutPrintContract$Presenter; every member is inherited.
 */
public class TakeOutPintPresenter extends TakeOutPrintContract$Presenter{
}
