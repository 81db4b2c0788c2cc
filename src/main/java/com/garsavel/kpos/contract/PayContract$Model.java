/*
 * Declares the payment model used at checkout: deleting a whole order, paging pay items, applying
 * an allowance, querying gifts, hanging an order, submitting payments, and looking payments up by
 * code, ticket or order. Every method answers through an RxJava Observable. The methods declared
 * with the raw type leave the item type unchecked, so the subscriber must cast. The interface
 * imposes no call order.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayBeforeBean;
import com.garsavel.kpos.bean.ReqFullPayBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqOrderHang;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqOrderPrepayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqPayItemPage;
import com.garsavel.kpos.bean.ReqVipFastBean;
import com.garsavel.kpos.bean.ReqWholeOrderDelete;
import com.garsavel.kpos.bean.RespPayItemPage;

import app.base.BaseModel;

import rx.Observable;

public interface PayContract$Model extends BaseModel {
  Observable<OderDeleteDataBean> deleteWholeOrder(ReqWholeOrderDelete reqWholeOrderDelete);

  /**
   * Raw Observable; the subscriber casts the emitted item.
   */
  Observable queryPayDetail(String shopId);

  Observable<RespPayItemPage> queryPayItemPage(ReqPayItemPage reqPayItemPage);

  Observable<OrderAllowanceBean> applyOrderAllowance(ReqOrderAllowance reqOrderAllowance);

  Observable<GiftInfoBean> queryGiftInfo(ReqOrderPrepayBean reqOrderPrepayBean);

  Observable<BaseBean> submitOrderDeal(ReqOrderDeal reqOrderDeal);

  /**
   * Takes the whole ReqOrderHang request bean, not a bare id, despite the parameter name.
   */
  Observable<OrderHangBean> hangOrder(ReqOrderHang bigGoodId);

  /**
   * Raw Observable taking two string arguments; the subscriber casts the emitted item.
   */
  Observable querySettleInfo(String s, String s2);

  Observable<PayBean> submitPay(ReqPayBean reqPayBean);

  Observable<PayBean> queryPayByCode(String payNo);

  Observable<PayBean> queryPayByTicket(String ticketNo);

  Observable<PayBeforeBean> queryPayBefore(String orderId, String payNo);


  /**
   * Shares its request type and InputBean result with saveOrderInput; only the implementation
   * tells the two apart.
   */
  Observable<InputBean> inputOrderItems(ReqOrderInputBean reqOrderInputBean);

  Observable<InputBean> saveOrderInput(ReqOrderInputBean reqOrderInputBean);

  /**
   * Raw Observable; the emitted item must be cast by the subscriber.
   */
  Observable payFull(ReqFullPayBean reqFullPayBean);

  Observable<BaseBean> checkPayStatus(String orderNo, String payNo);

  Observable<PayBean> payVipFast(ReqVipFastBean reqVipFastBean);

}
