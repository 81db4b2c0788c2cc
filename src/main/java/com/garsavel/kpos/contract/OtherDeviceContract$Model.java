/*
 * Declares one model query for other devices, filtered by device type and store id.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.OtherDeviceBean;

import app.base.BaseModel;

import rx.Observable;

public interface OtherDeviceContract$Model extends BaseModel{
  Observable<OtherDeviceBean> queryOtherDevice(String deviceType, String storeId);
}
