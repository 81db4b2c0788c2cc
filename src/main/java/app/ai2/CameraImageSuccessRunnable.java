/*
 * Wraps a decoded bitmap in a success response and hands it to a manual-fix picture callback when
 * run.
 */
package app.ai2;

import android.graphics.Bitmap;

import app.ai.callback.ManualFixCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;
import app.ui.ManualFixPicCallback;

/**
 * Delivers a decoded camera bitmap to a {@link ManualFixPicCallback}.
 */
public final class CameraImageSuccessRunnable implements Runnable {

	public final int code;
	public final Bitmap bitmap;
	public final ManualFixCallback callback;

	/**
	 * CameraImageCallback creates this with code 0 only after BitmapFactory returned a non-null
	 * bitmap, so that path always carries an image. The callback must be a ManualFixPicCallback
	 * because run casts it.
	 */
	public CameraImageSuccessRunnable(Bitmap bitmap, ManualFixCallback callback, int code) {
		this.code = code;
		this.bitmap = bitmap;
		this.callback = callback;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				// Fixed message, ext=bitmap
				BaseAiResp succ = new BaseAiResp(0, "成功");
				// Receivers read the image from ext, not from the message. The message text varies
				// with the code, but the payload does not.
				succ.ext = bitmap;
				((ManualFixPicCallback) callback).onSuccess(succ);
				break;
			}
			default: {
				// Localized message, ext=bitmap
				BaseAiResp succ = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_succeed));
				succ.ext = bitmap;
				((ManualFixPicCallback) callback).onSuccess(succ);
				break;
			}
		}
	}
}
