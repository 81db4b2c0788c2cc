/*
 * Abstract presenter pairing RegisterCallback as its view with the second device model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.RegisterCallback;

import app.base.BasePresenter;

public abstract class SecondContract$Presenter extends BasePresenter<RegisterCallback, SecondContract$Model>{
}
