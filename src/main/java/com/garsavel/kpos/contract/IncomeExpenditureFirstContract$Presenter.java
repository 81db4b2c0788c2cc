/*
 * Abstract presenter base that ties IncomeExpenditureCallback to the first-level income and
 * expenditure model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.IncomeExpenditureCallback;

import app.base.BasePresenter;

public abstract class IncomeExpenditureFirstContract$Presenter
        extends BasePresenter<IncomeExpenditureCallback, IncomeExpenditureFirstContract$Model> {
}
