/*
 * Turns a camera frame response into an ARGB_8888 bitmap sized by the frame's width and height,
 * filled from its raw bytes. The bitmap goes to the manual-fix callback through the recognizer's
 * main handler as CameraImageSuccessRunnable type 1. An unsuccessful or data-less response posts
 * CameraPhotoFailRunnable type 1 instead.
 */
package app.ai2;

import android.graphics.Bitmap;
import android.os.Handler;

import com.welterex.common.commonutils.LogUtils2;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;
import com.zenbevan.ai.lib.bean.CameraFrame;
import app.ai.callback.ManualFixCallback;
import app.ui.ManualFixPicCallback;

import java.nio.ByteBuffer;

/**
 * 接收相机帧数据: 回调方式
 */
public final class CameraFrameCallback implements Callback<CameraFrame> {
    public final AiRecognitionImpl recognizer;
    public final ManualFixCallback resultCallback;

    /**
     * Runs on whatever thread the library calls back on. Only handler posts reach the callback, so
     * delivery happens on that handler's thread.
     */
    @Override
    public void callback(Response<CameraFrame> response) {
        LogUtils2.logWithTag("LxxAiRecognition", "onResponse:getCameraPic:" + response.getCode());

        // Unsuccessful or empty responses post the camera-failure tip to the result callback.
        if (response.isSuccessful() && response.getData() != null) {
            CameraFrame dalteTraImageInfo = response.getData();

            if (dalteTraImageInfo == null) {
                return;
            }

            // copyPixelsFromBuffer needs at least width × height × 4 bytes, for example 1,228,800
            // for a 640×480 frame. A shorter buffer throws, and the rethrown RuntimeException
            // escapes without posting a failure task.
            try {
                Bitmap createBitmap = Bitmap.createBitmap(dalteTraImageInfo.getWidth(), dalteTraImageInfo.getHeight(), Bitmap.Config.ARGB_8888);
                byte[] data = dalteTraImageInfo.getData();
                createBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
                AiRecognitionImpl aiRecognitionImpl = this.recognizer;
                Handler handler = aiRecognitionImpl.mainHandler;
                ManualFixCallback iManualFixCallback = this.resultCallback;
                CameraImageSuccessRunnable cameraImageSuccessRunnable = new CameraImageSuccessRunnable(createBitmap, iManualFixCallback, 1);
                handler.post(cameraImageSuccessRunnable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        } else {
            this.recognizer.mainHandler.post(new CameraPhotoFailRunnable(this.resultCallback, 1));
        }
    }

    /**
     * The same callback reference receives both the success and the failure posts.
     */
    public CameraFrameCallback(AiRecognitionImpl recognizer, ManualFixPicCallback callback) {
        this.recognizer = recognizer;
        this.resultCallback = callback;
    }
}
