/*
 * Declares the POS machine model: registering the machine, and saving POS and dual screen settings
 * against a server address and view type.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.SettingDualScreenBean;
import com.garsavel.kpos.bean.SettingPosBean;

import app.base.BaseModel;

import rx.Observable;

public interface PosMachineContract$Model extends BaseModel{
  /**
   * All eight arguments are strings, so swapped arguments still compile; keep the order shopId,
   * shopName, posNo, posName, registerCode, posPort, posIp, posUuid.
   */
  Observable<RegisterBean> registerPosMachine(String shopId, String shopName, String posNo, String posName, String registerCode, String posPort,String posIp, String posUuid);

  Observable<SettingPosBean> settingPos(String posServerip, String posViewtype, String branchno);

  Observable<SettingDualScreenBean> settingDualScreen(String posServerip, String posViewtype, String dualScreenAuth, String dualScreenNotice);
}
