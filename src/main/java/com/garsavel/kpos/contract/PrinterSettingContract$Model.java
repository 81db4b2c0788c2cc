/*
 * Declares one model query for printer settings by printer id and store id.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.PrinterSettingBean;

import app.base.BaseModel;

import rx.Observable;

public interface PrinterSettingContract$Model extends BaseModel{
  Observable<PrinterSettingBean> queryPrinterSetting(String printerId, String storeId);
}
