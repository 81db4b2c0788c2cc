/*
 * When run, delivers a binding failure to a recognition callback, always through onError with
 * status -1.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiRecognitionCallback;

/**
 * 绑定错误回调任务：按 code 回调对应的错误信息
 */
public final class BindErrorTask implements Runnable {
	public final int code;
	public final AiRecognitionCallback target;

	public BindErrorTask(AiRecognitionCallback target, int code) {
		this.code = code;
		this.target = target;
	}

	@Override
	public void run() {
		// Code 0 selects the no-shop-info re-bind tip. Any other value falls back to the
		// failed-to-obtain-device-info tip.
		switch (code) {
			case 0:
				target.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_no_shop_info_re_bind)));
				break;
			default:
				target.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_failed_obtain_device_info)));
				break;
		}
	}
}
