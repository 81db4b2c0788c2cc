/*
 * Declares model calls that fetch a return card order's detail, one typed and one raw.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.OrderQueryReturnCardDetailBean;

import app.base.BaseModel;

import rx.Observable;

public interface OrderReturnCardDetailContract$Model extends BaseModel{
  Observable<OrderQueryReturnCardDetailBean> queryReturnCardDetail(String orderId);

  /**
   * Raw Observable; subscribers must cast the emitted item themselves.
   */
  Observable loadReturnCardInfo(String s);

}
