/*
 * Abstract presenter binding CreditCallback to CreditQueryContract$Model, adding no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.CreditCallback;

import app.base.BasePresenter;

public abstract class CreditQueryContract$Presenter extends BasePresenter<CreditCallback, CreditQueryContract$Model> {
}
