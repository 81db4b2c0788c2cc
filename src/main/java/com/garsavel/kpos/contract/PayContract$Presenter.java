/*
 * Abstract presenter pairing PayCallback as its view with the pay model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.PayCallback;

import app.base.BasePresenter;

public abstract class PayContract$Presenter extends BasePresenter<PayCallback, PayContract$Model> {
}
