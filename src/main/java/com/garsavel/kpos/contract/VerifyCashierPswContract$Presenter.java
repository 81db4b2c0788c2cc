/*
 * Presenter base type that pairs ReloadView with the password Model. Subclasses must implement
 * verifyPassword.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ReloadView;

import app.base.BasePresenter;

public abstract class VerifyCashierPswContract$Presenter extends BasePresenter<ReloadView, VerifyCashierPswContract$Model> {
    public abstract void verifyPassword(String password);
}
