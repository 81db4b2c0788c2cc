/*
 * Marks a crop area over live camera frames, using a region read from SanQNSDK. After the views
 * are bound, a main-looper handler submits a CameraFrameTask to AppExecutors every 50 ms. The
 * recognition area is then read; if it is present, it becomes four corner points handed to
 * TaskDispatcher on the crop view's queue. The take-photo button submits the same task once on
 * demand, and onDestroy ends the poll loop.
 */
package com.garsavel.kpos.ai.lxx;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.view.CropRectView;
import com.zenbevan.ai.core.bean.RecogAreaInfo;
import com.zenbevan.ai.lib.SanQNSDK;

import display.ClickHandler;

import app.adapter.ClickDispatcher2;

import app.ai2.TaskDispatcher;

import app.scale3.CameraFrameTask;

import cardui.BaseNfcActivity;

/**
 * Crop-marking screen for the ZenbeVan SDK. The crop region comes from the SDK camera, and each frame
 * is fetched on the executor.
 */
public class LxxScaleMarkActivity extends BaseNfcActivity {

    public static final int MESSAGE_WHAT = 0;
    public ImageView cameraShotImage;

    public CropRectView cropRectView;
    public TextView sureButton;
    public TextView cancelButton;
    public TextView takePhotoButton;
    public final ScaleMarkPollHandler pollHandler = new ScaleMarkPollHandler();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_lxxscale_mark;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        cameraShotImage = (ImageView) findViewById(R.id.iv_camera_shot);
        cropRectView = (CropRectView) findViewById(R.id.rect_view);
        sureButton = findViewById(R.id.btn_sure);
        takePhotoButton = findViewById(R.id.btn_take_photo);
        cancelButton = findViewById(R.id.btn_cancel);
        pollHandler.sendEmptyMessage(MESSAGE_WHAT);

        // The SDK result is read right here, before the buttons are wired; null data means no
        // region is handed to the crop view.
        RecogAreaInfo data = SanQNSDK.camera().recogArea().execute().getData();
        LogUtils2.logWithTag("LxxAiRecognition", "onResponse:getImageCropConfig:" + JsonUtils.toJson(data));
        if (data != null) {
            // Corners go clockwise from the top-left: left-top, right-top, right-bottom,
            // left-bottom, and TaskDispatcher receives them in that order.
            PointF[] region = {
                    new PointF(data.getLeftTopX(), data.getLeftTopY()),
                    new PointF(data.getRightTopX(), data.getRightTopY()),
                    new PointF(data.getRightBottomX(), data.getRightBottomY()),
                    new PointF(data.getLeftBottomX(), data.getLeftBottomY())
            };

            cropRectView.post(new TaskDispatcher(3, this, region));
        }

        sureButton.setOnClickListener(new ClickDispatcher2(this, 3));
        // Takes one frame on demand with the same task the poll loop submits.
        takePhotoButton.setOnClickListener(v -> AppExecutors.getInstance().submitAsync(new CameraFrameTask(LxxScaleMarkActivity.this)));
        cancelButton.setOnClickListener(new ClickHandler(this, 3));
    }


    private class ScaleMarkPollHandler extends Handler {
        ScaleMarkPollHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {

            AppExecutors.getInstance().submitAsync(new CameraFrameTask(LxxScaleMarkActivity.this));
            // Re-arms every 50 ms, so about 20 tasks per second are submitted, none waiting for
            // the previous one to finish.
            sendEmptyMessageDelayed(MESSAGE_WHAT, 50);
        }
    }


    @Override
    public final void onDestroy() {
        // A null token drops every pending poll message, which stops new CameraFrameTask
        // submissions; tasks already handed to the executor are not affected by this call.
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
