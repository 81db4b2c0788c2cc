package com.garsavel.kpos.contract;

import app.kpos.view.VipCallback;

import app.base.BasePresenter;

/**
 * Abstract with no members; subclasses pair VipCallback with VipOperateContract$Model.
 */
public abstract class VipOperateContract$Presenter extends BasePresenter<VipCallback, VipOperateContract$Model> {
}
