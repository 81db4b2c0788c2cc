/*
 * Answers a trial request to a binding callback when run. Code 0 refuses it with an
 * already-activated error, and any other code allows it with an empty success response.
 */
package app.ai2;

import app.ai.callback.AiSettingCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Reports whether a trial may start to an {@link AISettingBindingCallback}.
 */
public final class TrialActivatedRunnable implements Runnable {

	public final int code;
	public final AiSettingCallback callback;

	/**
	 * The callback must be an AISettingBindingCallback since run casts it. Only code 0 tolerates a
	 * null callback; any other code with null throws.
	 */
	public TrialActivatedRunnable(AiSettingCallback callback, int code) {
		this.code = code;
		this.callback = callback;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				// Already activated: a trial is not allowed
				if (callback != null) {
					BaseAiResp err = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_activated_cannot_tried));
					((AISettingBindingCallback) callback).onError(err);
				}
				break;
			}
			default: {
				BaseAiResp msg = new BaseAiResp(0, "");
				((AISettingBindingCallback) callback).onSuccess(msg);
				break;
			}
		}
	}
}
