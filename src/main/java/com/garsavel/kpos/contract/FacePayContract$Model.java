/*
 * Model interface whose single call sends a ReqPreFacePay and emits a RespFacePrePay Observable.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.ReqPreFacePay;
import com.garsavel.kpos.bean.RespFacePrePay;

import app.base.BaseModel;

import rx.Observable;

public interface FacePayContract$Model extends BaseModel {
    Observable<RespFacePrePay> prePayFace(ReqPreFacePay req);
}
