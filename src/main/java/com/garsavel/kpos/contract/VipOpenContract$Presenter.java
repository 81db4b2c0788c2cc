package com.garsavel.kpos.contract;

import app.kpos.view.ChargeSchemeCallback;

import app.base.BasePresenter;

/**
 * vip开卡-充值
 */
public abstract class VipOpenContract$Presenter extends BasePresenter<ChargeSchemeCallback, VipOpenContract$Model> {
}
