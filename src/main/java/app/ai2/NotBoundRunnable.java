package app.ai2;

import app.ai.callback.AiBindingListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Reports that the device is not bound.
 * <ul>
 *   <li><b>code 0</b> — notify the callback (if any) with tip_not_bound
 *   <li><b>other codes</b> — notify the callback with an empty message
 * </ul>
 */
public final class NotBoundRunnable implements Runnable {

	public final int code;
	public final AiBindingListener callback;

	/**
	 * The constructor only accepts AISettingRecognitionCallback, so the casts in run cannot fail.
	 */
	public NotBoundRunnable(AISettingRecognitionCallback callback, int code) {
		this.code = code;
		this.callback = callback;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				// Only code 0 checks for a null callback. Other codes call it directly, so callers
				// using them must pass a non-null callback.
				if (callback != null) {
					BaseAiResp err = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_not_bound));
					((AISettingRecognitionCallback) callback).onError(err);
				}
				break;
			}
			default: {
				BaseAiResp err = new BaseAiResp(-1, "");
				((AISettingRecognitionCallback) callback).onError(err);
				break;
			}
		}
	}
}
