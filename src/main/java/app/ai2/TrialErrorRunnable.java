/*
 * Builds an error response from an SDK result code and message, and sends it to a binding callback
 * when run.
 */
package app.ai2;

import app.ai.callback.AiSettingCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Reports an SDK initialization or trial error to an {@link AISettingBindingCallback}.
 */
public final class TrialErrorRunnable implements Runnable {

	public final int code;
	public final AiSettingCallback callback;
	public final String message;

	/**
	 * The code is the SDK result code, not a branch selector. The message is used only when the
	 * code is not 65021.
	 */
	public TrialErrorRunnable(int code, AiSettingCallback callback, String message) {
		this.code = code;
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		BaseAiResp err;
		// 65021: the algorithm trial has expired
		if (code == 65021) {
			err = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_algorithm_trial_expires));
		} else {
			// For example, code 500 with a null message sends an error whose text is null. The
			// callback is cast and called without a null check.
			err = new BaseAiResp(-1, message);
		}
		((AISettingBindingCallback) callback).onError(err);
	}
}
