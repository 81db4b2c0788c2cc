/*
 * Maps a trial or data-initialization outcome code to a binding callback when run. Code 0 reports
 * trial success, code 1 an empty error, code 2 data-initialization success, and other codes an
 * empty success.
 */
package app.ai2;

import app.ai.callback.AiSettingCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Reports trial and data initialization results to an {@link AISettingBindingCallback}.
 */
public final class TrialResultRunnable implements Runnable {

	public final int code;
	public final AiSettingCallback callback;

	/**
	 * FreshInitListener posts this with code 2 when data initialization returns result code 0.
	 */
	public TrialResultRunnable(AiSettingCallback callback, int code) {
		this.code = code;
		this.callback = callback;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				// Codes 0 and 2 skip a null callback silently. Codes 1 and above 2 cast and call
				// it directly, so they throw on null.
				if (callback != null) {
					BaseAiResp msg = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_trial_suc));
					((AISettingBindingCallback) callback).onSuccess(msg);
				}
				break;
			}
			case 1: {
				BaseAiResp err = new BaseAiResp(-1, "");
				((AISettingBindingCallback) callback).onError(err);
				break;
			}
			case 2: {
				if (callback != null) {
					BaseAiResp msg = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_data_initialization_suc));
					((AISettingBindingCallback) callback).onSuccess(msg);
				}
				break;
			}
			// For example, code 3 or -1 reaches here, and the callback receives status 0 with an
			// empty message.
			default: {
				// result unused
				int defaultCode = TrialCallback.DEFAULT_CODE;
				BaseAiResp msg = new BaseAiResp(0, "");
				((AISettingBindingCallback) callback).onSuccess(msg);
				break;
			}
		}
	}
}
