/*
 * Adds no members to SettingContract$Presenter; everything comes from that base.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.SettingContract$Presenter;

public class SettingPresenter extends SettingContract$Presenter {
}
