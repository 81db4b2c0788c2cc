/*
 * Abstract presenter for member operations. Concrete subclasses must supply search, category
 * loading and points transfer.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.VipCallback;

import app.base.BasePresenter;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.VipListReqBean;

/**
 * Pairs VipCallback with VipOperateContract$Model.
 */
public abstract class VipOperateContract$Presenter extends BasePresenter<VipCallback, VipOperateContract$Model> {
    public abstract void searchVipForOperate(VipListReqBean bean);

    /**
     * Takes a scene string, while the model's getCategoryInfo takes an online flag.
     */
    public abstract void loadCategoryInfo(String scene);

    public abstract void dumpIntegral(ReqVipIntegralDumpBean request);
}
