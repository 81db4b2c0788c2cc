/*
 * Model interface that fetches a WorkplaceBean and sends a ReqOperateWorkplaceBean, emitting
 * OperateWorkplaceBean; both calls return RxJava 1 Observables.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.OperateWorkplaceBean;
import com.garsavel.kpos.bean.ReqOperateWorkplaceBean;
import com.garsavel.kpos.bean.WorkplaceBean;

import app.base.BaseModel;

import rx.Observable;

public interface FunctionContract$Model extends BaseModel {
    Observable<WorkplaceBean> getWorkplace();

    Observable<OperateWorkplaceBean> operateWorkplace(ReqOperateWorkplaceBean workplaceBean);
}
