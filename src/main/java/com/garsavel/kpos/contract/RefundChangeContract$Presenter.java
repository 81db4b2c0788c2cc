package com.garsavel.kpos.contract;

import app.kpos.view.VipReturnCardView;

import app.base.BasePresenter;

/**
 * Abstract presenter that binds VipReturnCardView as the view to the refund change model.
 */
public abstract class RefundChangeContract$Presenter extends BasePresenter<VipReturnCardView, RefundChangeContract$Model>{
}
