/*
 * Abstract presenter pairing PrinterSettingView as its view with the printer setting model.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.PrinterSettingView;

import app.base.BasePresenter;

public abstract class PrinterSettingContract$Presenter extends BasePresenter<PrinterSettingView, PrinterSettingContract$Model>{
}
