/*
 * When run, reports a recognition failure to a detect callback, always through onError with status
 * -1.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiDetectCallback;

/**
 * 识别错误回调任务：按 code 回调对应的错误信息
 */
public final class RecognitionErrorTask implements Runnable {
	public final int code;
	public final AiDetectCallback target;

	public RecognitionErrorTask(AiDetectCallback target, int code) {
		this.code = code;
		this.target = target;
	}

	@Override
	public void run() {
		// Code 0 uses a fixed SDK-not-initialized literal instead of a resource text. Code 1 gives
		// the recognition-fail tip. Code 2 or any other value gives the tip asking to confirm pan
		// calibration.
		switch (code) {
			case 0:
				target.onError(new BaseAiResp(-1, "SDK未初始化"));
				break;
			case 1:
				target.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_recognition_fail)));
				break;
			case 2:
			default:
				target.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_Identification_fail_confirm_calibrate_pan)));
				break;
		}
	}
}
