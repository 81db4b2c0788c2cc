package com.garsavel.kpos.contract;

import app.kpos.view.WorkplaceCallback;

import app.base.BasePresenter;

/**
 * Pairs WorkplaceCallback with FunctionContract$Model. Subclasses supply the logic.
 */
public abstract class FunctionContract$Presenter extends BasePresenter<WorkplaceCallback, FunctionContract$Model> {
}
