/*
 * Declares one model call that reprints a bill from a reprint request and emits the reprint
 * result.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqReprintBean;

import app.base.BaseModel;

import rx.Observable;

public interface ReprintContract$Model extends BaseModel {
  Observable<ReprintBean> reprintBill(ReqReprintBean reqReprintBean);

}
