/*
 * Abstract presenter binding CustomPayCallback to CustomPayContract$Model, adding no members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.CustomPayCallback;

import app.base.BasePresenter;

public abstract class CustomPayContract$Presenter extends BasePresenter<CustomPayCallback, CustomPayContract$Model> {
}
