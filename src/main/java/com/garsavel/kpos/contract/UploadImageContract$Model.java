/*
 * Declares uploads of a picture and a video, each sent as a request bean and answered through an
 * Observable.
 */
package com.garsavel.kpos.contract;

import app.base.BaseModel;

public interface UploadImageContract$Model extends BaseModel {
    rx.Observable<com.garsavel.kpos.bean.UploadImageBean> uploadPicture(com.garsavel.kpos.bean.ReqUploadPicBean body);
    rx.Observable<com.garsavel.kpos.bean.UploadVideoBean> uploadVideo(com.garsavel.kpos.bean.ReqUploadVideoBean req);
}
