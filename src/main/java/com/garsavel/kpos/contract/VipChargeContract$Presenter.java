package com.garsavel.kpos.contract;

import views.VipChargeView;
import com.garsavel.kpos.bean.VipListReqBean;

import app.base.BasePresenter;

/**
 * Binds VipChargeView as the view type and the recharge Model as BasePresenter's model type.
 */
public abstract class VipChargeContract$Presenter extends BasePresenter<VipChargeView, VipChargeContract$Model> {
    public abstract void searchVip(VipListReqBean bean);

    public abstract void loadChargeScheme(String storedValueType, String scene);
}
