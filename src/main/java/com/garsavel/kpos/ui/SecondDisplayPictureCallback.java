/*
 * Takes the video picked for the second display and uploads it only if it passes a size check and
 * a resolution check. The first result's path, turned into a file path through PictureFileUtils
 * when it is a content URI, is measured in megabytes and rejected above 50. MediaMetadataRetriever
 * then reads the width and height, and only videos up to 1920 by 1080 go to the upload presenter.
 * Each rejection or metadata error shows a notify dialog on the activity.
 */
package com.garsavel.kpos.ui;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import app.callback2.UploadVideoCallback;
import app.util.NumberUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqUploadVideoBean;
import com.garsavel.kpos.presenter.UploadImagePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.BaseMvpController;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;

import rx.Subscription;

public final class SecondDisplayPictureCallback implements OnResultCallbackListener<LocalMedia> {
    public final SecondDisplayChooseActivity activity;

    public SecondDisplayPictureCallback(SecondDisplayChooseActivity secondDisplayChooseActivity) {
        this.activity = secondDisplayChooseActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(ArrayList<LocalMedia> arrayList) {
        File file;
        // Only the first picked item is used; with an empty list the method does nothing.
        if (AppUtils.isNotEmpty(arrayList)) {
            String compressPath = arrayList.get(0).getAvailablePath();
            // A content URI is first resolved to a real path, so File length and metadata reading
            // get a filesystem path.
            boolean isContent = PictureMimeType.isContent(compressPath);
            SecondDisplayChooseActivity secondDisplayChooseActivity = this.activity;
            if (isContent) {
                file = new File(PictureFileUtils.getPath(secondDisplayChooseActivity.context, Uri.parse(compressPath)));
            } else {
                file = new File(compressPath);
            }

            String absolutePath = file.getAbsolutePath();
            // File size in MB, or -1 when the file is missing.
            double sizeMb = -1.0d;
            File videoFile = new File(absolutePath);
            if (videoFile.exists() && videoFile.isFile()) {
                double length = videoFile.length();
                // Dividing by 1024 × 1024 gives megabytes; for example, 78,643,200 bytes gives
                // 75.0.
                sizeMb = length / 1048576.0d;
            }

            // A missing file keeps its -1 and is not rejected by this size check.
            if (NumberUtils.compare(sizeMb, 50.0d) == 1) {
                String title = AppUtils.getStringRes(R.string.label_upload_fail);
                String message = AppUtils.getStringRes(R.string.label_video_over_size);
                secondDisplayChooseActivity.showNotifyDialog(title, message);
                return;
            }
            String videoPath = file.getAbsolutePath();
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            // Stays false when either dimension is missing from the metadata, so such videos get
            // the over-resolution dialog.
            boolean withinResolution = false;
            try {
                mediaMetadataRetriever.setDataSource(videoPath);
                String videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                if (videoWidth != null && videoHeight != null) {
                    // Both limits are inclusive: 1920 by 1080 passes and 1920 by 1081 fails, and a
                    // portrait 1080 by 1920 video fails on height.
                    withinResolution = Integer.parseInt(videoWidth) <= 1920 && Integer.parseInt(videoHeight) <= 1080;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                secondDisplayChooseActivity.showNotifyDialog(AppUtils.getStringRes(R.string.label_upload_fail), "");
                return;
            } finally {
                // Because release is in finally, the retriever is freed on both the success path
                // and the error path, even after the catch returns; a failure in release is only
                // logged.
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception releaseFailed) {
                    releaseFailed.printStackTrace();
                }
            }

            if (withinResolution) {
                BaseMvpController baseMvpController = secondDisplayChooseActivity.picHelper;
                String uploadPath = file.getAbsolutePath();
                if (!TextUtils.isEmpty(uploadPath)) {
                    ReqUploadVideoBean reqUploadVideoBean = new ReqUploadVideoBean();
                    reqUploadVideoBean.file_path = uploadPath;
                    UploadImagePresenter uploadImagePresenter = (UploadImagePresenter) baseMvpController.mPresenter;
                    // UploadVideoCallback receives the uploading label, and the subscription is
                    // added to the presenter's subscriptions with its others.
                    Subscription subscription = uploadImagePresenter.model.uploadVideo(reqUploadVideoBean)
                            .subscribe(new UploadVideoCallback(uploadImagePresenter, uploadImagePresenter.context,
                                    AppUtils.getStringRes(R.string.label_uploading___)));
                    uploadImagePresenter.subscriptions.add(subscription);
                    return;
                }
                return;
            }
            String title = AppUtils.getStringRes(R.string.label_upload_fail);
            String message = AppUtils.getStringRes(R.string.label_video_over_resolution);
            secondDisplayChooseActivity.showNotifyDialog(title, message);
        }
    }
}
