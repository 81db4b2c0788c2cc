/*
 * Presenter base that links VipPayCallback to the member search model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.VipPayCallback;

import app.base.BasePresenter;

public abstract class VipSearchContract$Presenter extends BasePresenter<VipPayCallback, VipSearchContract$Model> {
}
