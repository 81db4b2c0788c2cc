package app.ai2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ai.callback.ManualFixCallback;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import com.welterex.common.commonutils.LogUtils2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;
import app.ui.ManualFixPicCallback;

/**
 * Handles the camera image request.
 * <p>
 * On failure → posts a failure runnable.
 * On success → decodes the bitmap and posts it to the owner's handler.
 */
public final class CameraImageCallback implements Callback<ResponseBody> {

	public final ManualFixCallback callback;
	public final ChangShiAiRecognition owner;

	/**
	 * The constructor takes ManualFixPicCallback, so the casts in the posted runnables hold.
	 */
	public CameraImageCallback(ChangShiAiRecognition owner, ManualFixPicCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFailure(Call<ResponseBody> call, Throwable t) {
		LogUtils2.log("ChangShiAiRecognition", "cameraImages_onFailure:" + t);
		// Transport failures always post CameraPhotoFailRunnable code 0, the camera-abnormal tip.
		owner.handler.post(new CameraPhotoFailRunnable(callback, 0));
	}

	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		LogUtils2.log("ChangShiAiRecognition", "cameraImages_onResponse:" + response);

		// An unsuccessful HTTP status posts the same failure runnable as a transport failure.
		if (!response.isSuccessful()) {
			owner.handler.post(new CameraPhotoFailRunnable(callback, 0));
			return;
		}

		// decodeStream returns null when the body is not a decodable image. That case goes to
		// ActionRunnable code 4 instead of the success task.
		ResponseBody body = response.body();
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(body.byteStream());
		} finally {
			body.close();
		}
		ManualFixCallback callback = this.callback;

		if (bitmap != null) {
			owner.handler.post(new CameraImageSuccessRunnable(bitmap, callback, 0));
		} else {
			owner.handler.post(new ActionRunnable(callback, 4));
		}
	}
}
