/*
 * Abstract presenter pairing PresetView as its view with the preset setting model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.PresetView;

import app.base.BasePresenter;

public abstract class PresetSettingContract$Presenter extends BasePresenter<PresetView, PresetSettingContract$Model>{
}
