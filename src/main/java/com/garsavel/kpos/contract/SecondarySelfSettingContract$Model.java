/*
 * Declares the secondary self-service settings model: requesting config by operate and reqData,
 * querying the unattended branch, and binding or unbinding devices.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqUnattendedBindBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.UnattendedBandBranchInfoBean;

import app.base.BaseModel;

import rx.Observable;

public interface SecondarySelfSettingContract$Model extends BaseModel{
  //查询副屏自助信息
  Observable<SecondarySelfConfigInfoBean> requestSecondarySelfConfig(String operate, String reqData);

  Observable<UnattendedBandBranchInfoBean> queryUnattendedBranch();

  Observable<BaseBean> bindUnattended(ReqUnattendedBindBean reqUnattendedBindBean);

  /**
   * Unbinding needs only a POS id, while binding takes the full request bean.
   */
  Observable<BaseBean> unbindSelfDevice(String posId);
}
