/*
 * Abstract presenter binding WorkplaceCallback to FunctionContract$Model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.WorkplaceCallback;
import com.garsavel.kpos.bean.ReqOperateWorkplaceBean;

import app.base.BasePresenter;

public abstract class FunctionContract$Presenter extends BasePresenter<WorkplaceCallback, FunctionContract$Model> {
    /**
     * The only presenter here that declares an abstract method, so each concrete subclass must
     * implement operateWorkplace.
     */
    public abstract void operateWorkplace(ReqOperateWorkplaceBean request);
}
