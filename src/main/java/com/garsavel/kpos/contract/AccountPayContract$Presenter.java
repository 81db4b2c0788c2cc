/*
 * Abstract presenter binding AccountPayView to AccountPayContract$Model, adding no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.AccountPayView;

import app.base.BasePresenter;

public abstract class AccountPayContract$Presenter extends BasePresenter<AccountPayView, AccountPayContract$Model> {
}
