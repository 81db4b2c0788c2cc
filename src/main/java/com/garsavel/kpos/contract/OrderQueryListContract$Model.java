/*
 * Declares the data calls behind the order query list: listing orders by shop, by date range with
 * a filter, or by phone, loading sale details, checking pay results, and returning or reprinting
 * orders. Each method hands back an RxJava Observable, so callers get results and errors by
 * subscribing rather than from a return value. The interface sets no order between these calls;
 * any sequencing rests with the implementation and the presenter.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.OrderQueryListBean;
import com.garsavel.kpos.bean.OrderQueryListTimeBean;
import com.garsavel.kpos.bean.OrderSaleDetailBean;
import com.garsavel.kpos.bean.OrderSycnCountBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.bean.ReqReprintExchangeOrderBean;
import com.garsavel.kpos.bean.ReturnOrderBean;

import app.base.BaseModel;

import rx.Observable;

public interface OrderQueryListContract$Model extends BaseModel{
  Observable<OrderQueryListBean> queryOrderList(String shopId);

  Observable<OrderSaleDetailBean> querySaleOrderDetail(String orderId, String shopId);

  Observable<OrderQueryListBean> queryOrderListByFilter(String startDate, String endDate, String filter);

  Observable<OrderSycnCountBean> querySyncOrderCount();

  Observable<OrderQueryListTimeBean> queryOrderTimeRange();

  /**
   * Raw Observable: the emitted item type is unchecked, so subscribers must cast what they
   * receive.
   */
  Observable queryOrderStatus(String orderId);

  Observable loadOrderInfo(String s);

  Observable<OrderQueryListBean> queryOrderListByPhone(String s);

  Observable<PayBean> queryPayResult(String orderId);

  Observable<PayBean> queryPayByOrderNo(String s);

  Observable<ReturnOrderBean> returnOrderByNo(String s, String s2);

  Observable<ReprintBean> reprintOrderBill(ReqReprintBean reqReprintBean);

  Observable<PayBean> reprintExchangeOrder(ReqReprintExchangeOrderBean reqReprintExchangeOrderBean);

  Observable<BaseBean> submitOrderOperation();

  Observable<BaseBean> clearOrderQueryCache();
}
