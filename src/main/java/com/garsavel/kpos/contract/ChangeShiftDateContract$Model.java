/*
 * Model interface with one call that sends a shiftDate string and emits a BaseBean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;

import app.base.BaseModel;

import rx.Observable;

public interface ChangeShiftDateContract$Model extends BaseModel {
    Observable<BaseBean> changeShiftDate(String shiftDate);
}
