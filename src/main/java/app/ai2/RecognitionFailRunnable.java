/*
 * Reports a recognition error to a detect callback when run. Code 0 gives the recognition-failed
 * tip, and every other code gives the algorithm-trial-expired tip.
 */
package app.ai2;

import app.ai.callback.AiDetectCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Reports a failed recognition to an {@link AiDetectCallback}.
 */
public final class RecognitionFailRunnable implements Runnable {

	public final int code;
	public final AiDetectCallback callback;

	/**
	 * The callback is not null-checked, so a null value throws when the runnable runs rather than
	 * when it is built.
	 */
	public RecognitionFailRunnable(AiDetectCallback callback, int code) {
		this.code = code;
		this.callback = callback;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_recognition_fail)));
				break;
			}
			default: {
				callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_algorithm_trial_expires)));
				break;
			}
		}
	}
}
