package com.garsavel.kpos.contract;

import view.RefundChangeView;

import app.base.BasePresenter;

/**
 * Abstract presenter that binds RefundChangeView as the view to the refund change model.
 */
public abstract class RefundChangeContract$Presenter extends BasePresenter<RefundChangeView, RefundChangeContract$Model>{
}
