/*
 * Declares the model for a VIP recharge flow: ticket detail by cardNo and macNo, recharge coupon
 * detail and selection, and submitting the recharge payment, each through an Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqRechargeCouponDetail;
import com.garsavel.kpos.bean.ReqRechargeCouponSelect;
import com.garsavel.kpos.bean.VipRechargeCouponDetailBean;
import com.garsavel.kpos.bean.VipTicketDetailBean;

import app.base.BaseModel;

import rx.Observable;

public interface RechargeDetailContract$Model extends BaseModel{
  Observable<VipTicketDetailBean> queryVipTicketDetail(String cardNo, String macNo);

  Observable<VipRechargeCouponDetailBean> queryRechargeCouponDetail(ReqRechargeCouponDetail reqRechargeCouponDetail);

  /**
   * Raw Observable; the subscriber casts the emitted item.
   */
  Observable loadRechargeDetail(String s);

  Observable<PayBean> submitRechargePay(ReqPayBean reqPayBean);

  Observable<BaseBean> selectRechargeCoupon(ReqRechargeCouponSelect reqRechargeDetail);
}
