/*
 * Abstract presenter pairing SettingCallback as its view with the setting model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.SettingCallback;

import app.base.BasePresenter;

public abstract class SettingContract$Presenter extends BasePresenter<SettingCallback, SettingContract$Model>{
}
