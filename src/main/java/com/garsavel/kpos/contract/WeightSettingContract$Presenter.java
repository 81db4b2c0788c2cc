/*
 * Presenter base that links WeightSettingCallback to the weight setting model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.WeightSettingCallback;

import app.base.BasePresenter;

public abstract class WeightSettingContract$Presenter extends BasePresenter<WeightSettingCallback, WeightSettingContract$Model> {
}
