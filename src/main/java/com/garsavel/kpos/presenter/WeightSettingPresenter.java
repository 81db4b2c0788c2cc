package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.WeightSettingContract$Presenter;

/**
 * Adds nothing to WeightSettingContract$Presenter; all behaviour comes from that base.
 */
public class WeightSettingPresenter extends WeightSettingContract$Presenter {
}
