package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.IncomeExpenditureFirstContract$Presenter;

/**
 * Declares a presenter that adds nothing to its contract base.
 */
public class IncomeExpenditureFirstPresenter extends IncomeExpenditureFirstContract$Presenter {

}
