/*
 * Presenter base type that pairs TakeoutRefundView with the partial refund Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.TakeoutRefundView;

import app.base.BasePresenter;

public abstract class TakeoutRefundPartContract$Presenter extends BasePresenter<TakeoutRefundView, TakeoutRefundPartContract$Model> {
}
