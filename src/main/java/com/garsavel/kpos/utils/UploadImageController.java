/*
 * Sits between the upload presenter and a caller-supplied listener: initPresenter links the
 * presenter to this view and to the model, and each upload result becomes at most one listener
 * call. A response code of "0" means success; anything else goes to onUploadError with the server
 * message.
 */
package com.garsavel.kpos.utils;

import app.kpos.view.UploadView;

import android.content.Context;

import com.garsavel.kpos.bean.UploadImageBean;
import com.garsavel.kpos.bean.UploadVideoBean;
import com.garsavel.kpos.model.UploadImageModel;
import com.garsavel.kpos.presenter.UploadImagePresenter;

/**
 * 上传图片控制器
 */

public final class UploadImageController extends BaseMvpController<UploadImagePresenter, UploadImageModel>
        implements UploadView {

    public final UploadResultListener listener;


    public UploadImageController(Context context, UploadResultListener listener) {

        super(context);

        this.listener = listener;
    }


    @Override
    public final void initPresenter() {

        mPresenter.view = this;
        mPresenter.model = mModel;
    }


    @Override
    public final void showUploadVideo(UploadVideoBean response) {

        if ("0".equals(response.code)) {
            // A success with no data calls no listener method at all, neither success nor error.
            if (response.data != null) listener.onVideoUploaded(response);
        } else {
            listener.onUploadError(response.message);
        }
    }

    @Override
    public final void showUploadImage(UploadImageBean response) {

        if ("0".equals(response.code)) {
            // An image success also needs a non-empty list; otherwise nothing is reported.
            if (response.data != null && AppUtils.isNotEmpty(response.data.list)) listener.onImageUploaded(response);
        } else {
            listener.onUploadError(response.message);
        }
    }

    @Override
    public final void showErrorTip(String error) {

        listener.onUploadError(error);
    }


    public interface UploadResultListener {

        void onImageUploaded(UploadImageBean uploadImageBean);
        void onVideoUploaded(UploadVideoBean uploadVideoBean);

        void onUploadError(String message);
    }

}
