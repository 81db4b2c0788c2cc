/*
 * Receives the camera-image response, decodes its bytes into a bitmap and shows it in the
 * activity's cameraShotImage view.
 */
package net;

import android.graphics.BitmapFactory;

import com.welterex.common.commonutils.LogUtils2;

import com.garsavel.kpos.ai.changshi.CsScaleMarkActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CameraImagesCallback implements Callback<ResponseBody> {
    public final CsScaleMarkActivity activity;

    public CameraImagesCallback(CsScaleMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // Only a 200 response updates the view; any other status is dropped without logging.
            if (response.code() == 200) {
                var inputStream = response.body().byteStream();
                // decodeStream returns null for bytes it cannot decode, and that null is passed on
                // to the view.
                var bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                activity.cameraShotImage.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // Any decoding or stream error is rethrown unchecked instead of being handled here.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "onFailure:cameraImages " + t);
    }
}
