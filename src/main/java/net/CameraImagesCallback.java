package net;

import android.graphics.BitmapFactory;

import com.welterex.common.commonutils.LogUtils2;

import com.garsavel.kpos.ai.changshi.CsScaleMarkActivity;

import http.RawBody;

import rest.Call;
import rest.Callback;
import rest.Response;

public final class CameraImagesCallback implements Callback<RawBody> {
    public final CsScaleMarkActivity activity;

    public CameraImagesCallback(CsScaleMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RawBody> call, Response<RawBody> response) {
        try {
            // A non-200 response leaves the current image unchanged and logs nothing.
            if (response.rawResponse.code == 200) {
                var inputStream = response.body.stream();
                // decodeStream returns null for undecodable data, which clears the image view.
                var bitmap = BitmapFactory.decodeStream(inputStream);
                activity.cameraShotImage.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // Any failure in reading or decoding is rethrown unchecked from the callback.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onFailure(Call<RawBody> call, Throwable t) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "onFailure:cameraImages " + t);
    }
}
