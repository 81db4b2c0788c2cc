package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.IncomeExpenditureSecondContract$Presenter;

/**
 * Declares a presenter that adds no members to its contract base.
 */
public class IncomeExpenditureSecondPresenter extends IncomeExpenditureSecondContract$Presenter {

}
