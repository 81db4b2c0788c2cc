/*
 * Presenter base type for uploads. Subclasses must implement uploadImage, which takes the picture
 * request.
 */
package com.garsavel.kpos.contract;

import app.kpos.view.UploadView;

import app.base.BasePresenter;

public abstract class UploadImageContract$Presenter extends BasePresenter<UploadView, UploadImageContract$Model> {
    public abstract void uploadImage(com.garsavel.kpos.bean.ReqUploadPicBean params);
}
