/*
 * Declares a single call that sends a scale weight request and emits a generic BaseBean reply.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqWebScaleWeightBean;

import app.base.BaseModel;

import rx.Observable;

public interface WebContract$Model extends BaseModel {

    Observable<BaseBean> sendScaleWeight(ReqWebScaleWeightBean reqWebScaleWeightBean);
}
