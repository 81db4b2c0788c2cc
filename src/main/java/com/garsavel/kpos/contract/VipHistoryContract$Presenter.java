/*
 * Presenter base type that binds VipHistoryCallback to the member history Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.VipHistoryCallback;

import app.base.BasePresenter;

public abstract class VipHistoryContract$Presenter extends BasePresenter<VipHistoryCallback, VipHistoryContract$Model> {
}
