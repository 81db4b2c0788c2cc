/*
 * Declares the packing box model: querying the packing box result for an order id and adding a
 * packing box from a request bean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.AddPackingBoxResultBean;
import com.garsavel.kpos.bean.PackingBoxResultBean;
import com.garsavel.kpos.bean.ReqPackingBoxBean;

import app.base.BaseModel;

import rx.Observable;

public interface PackingBoxContract$Model extends BaseModel{
  Observable<PackingBoxResultBean> queryPackingBoxResult(String orderId);

  Observable<AddPackingBoxResultBean> addPackingBox(ReqPackingBoxBean reqPackingBoxBean);
}
