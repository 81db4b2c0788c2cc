/*
 * Presenter base that pairs VipRegisterCallback with the member registration model and adds no
 * members.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.VipRegisterCallback;

import app.base.BasePresenter;

public abstract class VipRegisterContract$Presenter extends BasePresenter<VipRegisterCallback, VipRegisterContract$Model> {
}
