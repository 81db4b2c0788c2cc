/*
 * Adds no members to SecondarySelfSettingContract$Presenter; everything comes from that base.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.SecondarySelfSettingContract$Presenter;

public class SecondarySelfSettingPresenter extends SecondarySelfSettingContract$Presenter {
}
