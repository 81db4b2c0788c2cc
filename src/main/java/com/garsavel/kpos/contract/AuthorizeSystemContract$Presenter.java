/*
 * Abstract presenter whose view type is AuthorityView, paired with AuthorizeSystemContract$Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.AuthorityView;

import app.base.BasePresenter;

public abstract class AuthorizeSystemContract$Presenter extends BasePresenter<AuthorityView, AuthorizeSystemContract$Model> {
}
