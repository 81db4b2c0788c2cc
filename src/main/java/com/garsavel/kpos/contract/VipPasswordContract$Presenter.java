/*
 * Presenter base that pairs PasswordCallback with the member password model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.PasswordCallback;

import app.base.BasePresenter;

public abstract class VipPasswordContract$Presenter extends BasePresenter<PasswordCallback, VipPasswordContract$Model> {
}
