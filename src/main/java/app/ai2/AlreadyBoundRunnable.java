/*
 * Delivers an already-bound outcome, with its recognition info, to a recognition callback when
 * run. The code field selects a branch but does not change what is delivered.
 */
package app.ai2;

import app.ai.callback.AiBindingListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Reports that the device is already bound.
 * <p>
 * Every code calls {@link AISettingRecognitionCallback#onSuccess(BaseAiResp, AiRecognitionInfo)} with tip_already_bound.
 */
public final class AlreadyBoundRunnable implements Runnable {

	public final int code;
	public final AiBindingListener callback;
	public final AiRecognitionInfo info;

	/**
	 * The callback must be an AISettingRecognitionCallback because run casts it. The info is
	 * forwarded exactly as given, including null.
	 */
	public AlreadyBoundRunnable(AiBindingListener callback, AiRecognitionInfo info, int code) {
		this.code = code;
		this.callback = callback;
		this.info = info;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				// The status is 0, the same value other runnables here use for success, so the
				// receiver gets already-bound as a success that carries a tip text.
				BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_already_bound));
				((AISettingRecognitionCallback) callback).onSuccess(resp, info);
				break;
			}
			default: {
				BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_already_bound));
				((AISettingRecognitionCallback) callback).onSuccess(resp, info);
				break;
			}
		}
	}
}
