/*
 * Presenter base that links ResetCallback to the scale-weight web model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.ResetCallback;

import app.base.BasePresenter;

public abstract class WebContract$Presenter extends BasePresenter<ResetCallback, WebContract$Model> {

}
