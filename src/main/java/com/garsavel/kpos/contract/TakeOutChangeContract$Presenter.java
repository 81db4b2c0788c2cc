/*
 * Presenter base type that pairs MessageCallback with the take-out change Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.MessageCallback;

import app.base.BasePresenter;

public abstract class TakeOutChangeContract$Presenter extends BasePresenter<MessageCallback, TakeOutChangeContract$Model> {
}
