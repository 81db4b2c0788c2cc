/*
 * Declares order-input requests that all take the same ReqOrderInputBean and all emit InputBean
 * through an RxJava 1 Observable. There is one method each for code, quantity, barcode and weight
 * input, plus a plain order input.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;

import app.base.BaseModel;

import rx.Observable;

public interface InputContract$Model extends BaseModel {

    Observable<InputBean> inputByCode(ReqOrderInputBean body);

    Observable<InputBean> inputOrder(ReqOrderInputBean body);

    Observable<InputBean> inputByQuantity(ReqOrderInputBean body);

    Observable<InputBean> inputByBarcode(ReqOrderInputBean body);

    Observable<InputBean> inputByWeight(ReqOrderInputBean body);
}
