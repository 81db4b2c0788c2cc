/*
 * Abstract presenter pairing SecondarySelfSwitchPosView, imported from the utils package, with the
 * switch POS model.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.utils.SecondarySelfSwitchPosView;

import app.base.BasePresenter;

public abstract class SecondarySelfSwitchPosContract$Presenter extends BasePresenter<SecondarySelfSwitchPosView, SecondarySelfSwitchPosContract$Model>{
}
