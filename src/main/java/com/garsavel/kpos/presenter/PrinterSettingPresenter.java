/*
 * Adds no members to PrinterSettingContract$Presenter; everything comes from that base.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.contract.PrinterSettingContract$Presenter;

public class PrinterSettingPresenter extends PrinterSettingContract$Presenter {

}
