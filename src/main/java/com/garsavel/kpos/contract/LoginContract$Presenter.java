/*
 * Abstract presenter base that pairs LoginView with the login model interface.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.LoginView;

import app.base.BasePresenter;

public abstract class LoginContract$Presenter
        extends BasePresenter<LoginView, LoginContract$Model> {
}
