/*
 * Abstract presenter pairing UnattendedBandCallback as its view with the secondary self setting
 * model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.UnattendedBandCallback;

import app.base.BasePresenter;

public abstract class SecondarySelfSettingContract$Presenter extends BasePresenter<UnattendedBandCallback, SecondarySelfSettingContract$Model>{
}
