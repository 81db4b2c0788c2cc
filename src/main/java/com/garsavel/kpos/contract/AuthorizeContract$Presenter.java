/*
 * Abstract presenter binding AuthorizeView to AuthorizeContract$Model, adding no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.AuthorizeView;

import app.base.BasePresenter;

public abstract class AuthorizeContract$Presenter extends BasePresenter<AuthorizeView, AuthorizeContract$Model> {
}
