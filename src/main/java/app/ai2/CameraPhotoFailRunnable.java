/*
 * Reports a failed camera photo to a manual-fix picture callback when run, with the same
 * camera-abnormal message for every code.
 */
package app.ai2;

import app.ai.callback.ManualFixCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;
import app.ui.ManualFixPicCallback;

/**
 * Reports a failed camera photo request to a {@link ManualFixPicCallback}.
 */
public final class CameraPhotoFailRunnable implements Runnable {

	public final int code;
	public final ManualFixCallback callback;

	/**
	 * CameraImageCallback posts this with code 0 both for a transport failure and for a response
	 * with an unsuccessful HTTP status. The callback must be a non-null ManualFixPicCallback,
	 * since run casts and calls it.
	 */
	public CameraPhotoFailRunnable(ManualFixCallback callback, int code) {
		this.code = code;
		this.callback = callback;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				BaseAiResp err = new BaseAiResp(-1,
						AppUtils.getStringRes(R.string.tip_camera_abnormal_photo_failed));
				((ManualFixPicCallback) callback).onError(err);
				break;
			}
			default: {
				// Same message for all other codes
				BaseAiResp err = new BaseAiResp(-1,
						AppUtils.getStringRes(R.string.tip_camera_abnormal_photo_failed));
				((ManualFixPicCallback) callback).onError(err);
				break;
			}
		}
	}
}
