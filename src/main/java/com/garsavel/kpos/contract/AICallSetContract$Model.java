/*
 * Model interface with three calls, each returning an RxJava 1 Observable of its result bean.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.AiCheckOpenBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqAiUploadBean;

import app.base.BaseModel;

import rx.Observable;

public interface AICallSetContract$Model extends BaseModel {
    /**
     * Takes only the nested DataDTO but emits a whole AiCallConfigBean.
     */
    Observable<AiCallConfigBean> saveAiCallConfig(AiCallConfigBean.DataDTO dataDTO);

    Observable<AiCheckOpenBean> checkAiOpen();

    Observable<BaseBean> uploadCallConfig(ReqAiUploadBean req);
}
