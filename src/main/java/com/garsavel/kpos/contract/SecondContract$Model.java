/*
 * Declares the second device model: querying a register mode, registering a second POS,
 * registering a secondary device, and loading a raw secondary config by store id.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.RegisterModeBean;

import app.base.BaseModel;

import rx.Observable;

public interface SecondContract$Model extends BaseModel{
  Observable<RegisterModeBean> queryRegisterMode(String registerMode);
  /**
   * Takes the same eight string fields, in the same order, as registerPosMachine in the POS
   * machine model.
   */
  Observable<RegisterBean> registerSecondPos(String shopId, String shopName, String posNo, String posName, String registerCode, String posPort,String posIp, String posUuid);
  Observable<RegisterBean> registerSecondaryDevice(String storeId, String callType, String deviceURL, String registerCode);
  Observable loadSecondaryConfig(String storeId);
}
