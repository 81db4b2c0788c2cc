/*
 * Resolves each item returned by the picture picker to an absolute file path, joins the paths with
 * EventBusHelper.join and hands them to the UploadImagePresenter held by picHelper. Nothing is
 * sent for an empty result, and cancelling does nothing.
 */
package com.garsavel.kpos.ui;

import android.net.Uri;

import com.garsavel.kpos.bean.ReqUploadPicBean;
import com.garsavel.kpos.presenter.UploadImagePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.BaseMvpController;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;

import app.ui.window.EventBusHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the images picked for the second display.
 */
public final class SecondDisplayImagePickCallback implements OnResultCallbackListener<LocalMedia> {
    public final SecondDisplayChooseActivity secondDisplayChooseActivity;

    public SecondDisplayImagePickCallback(SecondDisplayChooseActivity secondDisplayChooseActivity) {
        this.secondDisplayChooseActivity = secondDisplayChooseActivity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (AppUtils.isNotEmpty(result)) {
            List<String> images = new ArrayList<>();
            for (LocalMedia localMedia : result) {
                // getAvailablePath may return a content URI instead of a file path. That case is
                // resolved to a real path through PictureFileUtils.getPath before a File is built.
                String filePath = localMedia.getAvailablePath();
                File file;
                if (PictureMimeType.isContent(filePath)) {
                    String realFile = PictureFileUtils.getPath(secondDisplayChooseActivity.activity, Uri.parse(filePath));
                    file = new File(realFile);
                } else {
                    file = new File(filePath);
                }
                // Paths are collected in the order the picker returned the items.
                images.add(file.getAbsolutePath());
            }
            // picHelper's mPresenter is cast to UploadImagePresenter below, so it must hold that
            // presenter type or the upload throws ClassCastException.
            BaseMvpController picHelper = secondDisplayChooseActivity.picHelper;
            if (AppUtils.isNotEmpty(images)) {
                String filePaths = EventBusHelper.join(images);
                ReqUploadPicBean reqBean = new ReqUploadPicBean();
                reqBean.file_paths = filePaths;
                // scene is sent as an empty string; only file_paths carries the picked images.
                reqBean.scene = "";
                ((UploadImagePresenter) picHelper.mPresenter).uploadImage(reqBean);
            }
        }
    }

    /**
     * Cancelling the picker changes nothing and uploads nothing.
     */
    @Override
    public void onCancel() {
    }
}
