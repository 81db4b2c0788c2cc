/*
 * Abstract presenter pairing SettingCallback2 as its view with the POS machine model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.SettingCallback2;

import app.base.BasePresenter;

public abstract class PosMachineContract$Presenter extends BasePresenter<SettingCallback2, PosMachineContract$Model>{
}
