/*
 * Abstract presenter base that ties IncomeExpenditureSecondCallback to the second-level income and
 * expenditure model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.IncomeExpenditureSecondCallback;

import app.base.BasePresenter;

public abstract class IncomeExpenditureSecondContract$Presenter
        extends BasePresenter<IncomeExpenditureSecondCallback, IncomeExpenditureSecondContract$Model> {
}
