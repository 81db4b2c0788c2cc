/*
 * Shows a full-screen camera view on which a crop area is marked. Once the views are bound, a
 * main-looper handler requests camera images every 50 ms through ApiClient and passes each
 * response to CameraImagesCallback. A single crop-config request runs alongside it; when that
 * request returns a body, the body is handed to AiTaskRunnable on the crop view's queue. The poll
 * loop runs until onDestroy clears the handler.
 */
package com.garsavel.kpos.ai.changshi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.RespCsGetImageCropConfig;
import com.garsavel.kpos.view.QuadCropView;

import app.adapter.ClickDispatcher;
import app.adapter.ClickDispatcher2;

import net.ApiClient;
import net.CameraImagesCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cardui.BaseNfcActivity;

public class CsScaleMarkActivity extends BaseNfcActivity {

    /**
     * Only message code the poll handler uses; onDestroy removes it along with any other pending
     * message.
     */
    public static final int MESSAGE_WHAT = 0;
    public ImageView cameraShotImage;

    public QuadCropView cropRectView;
    public TextView sureButton;
    public TextView cancelButton;
    public TextView takePhotoButton;
    public final ScaleMarkPollHandler pollHandler = new ScaleMarkPollHandler();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_csscale_mark;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        cameraShotImage = (ImageView) findViewById(R.id.iv_camera_shot);
        cropRectView = (QuadCropView) findViewById(R.id.rect_view);
        sureButton = findViewById(R.id.btn_sure);
        takePhotoButton = findViewById(R.id.btn_take_photo);
        cancelButton = findViewById(R.id.btn_cancel);
        // Polling starts before the crop config request, so images are still requested if that
        // request fails or never returns.
        pollHandler.sendEmptyMessage(MESSAGE_WHAT);

        ApiClient.getService().service.getImageCropConfig().enqueue(new Callback<RespCsGetImageCropConfig>() {
            @Override
            public final void onResponse(Call<RespCsGetImageCropConfig> call, Response<RespCsGetImageCropConfig> response) {
                LogUtils2.logWithTag("ChangShiAiRecognition", "onResponse:getImageCropConfig " + response + " result:" + JsonUtils.toJson(response.body()));
                RespCsGetImageCropConfig result = response.body();
                // Retrofit gives a null body for non-2xx responses, so those responses are only
                // logged.
                if (result != null) {
                    // Posting to the crop view runs the runnable on the UI thread through that
                    // view's message queue.
                    cropRectView.post(new AiTaskRunnable(1, CsScaleMarkActivity.this, result));
                }
            }

            @Override
            public final void onFailure(Call<RespCsGetImageCropConfig> call, Throwable t) {
                LogUtils2.logWithTag("ChangShiAiRecognition", "onFailure:getImageCropConfig " + t);
            }
        });

        sureButton.setOnClickListener(new ClickDispatcher(this,1));
        takePhotoButton.setOnClickListener(new ClickDispatcher2(this,2));
        cancelButton.setOnClickListener(v -> finish());
    }


    private class ScaleMarkPollHandler extends Handler {
        ScaleMarkPollHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {

            ApiClient.getService().service.getCameraImages().enqueue(new CameraImagesCallback(CsScaleMarkActivity.this));
            // The handler re-arms itself, so the loop sends up to 20 requests per second (1000 /
            // 50) without waiting for earlier responses.
            sendEmptyMessageDelayed(MESSAGE_WHAT, 50);
        }
    }


    @Override
    public final void onDestroy() {
        // A null token removes every pending message; without this the handler keeps re-posting
        // and holds the finished activity.
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
