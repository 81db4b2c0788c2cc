/*
 * Turns an integer outcome code into a call on an AiTaskCallback when run. Code 1 reports success,
 * and code 0 and every other code report failure.
 */
package app.ai2;

import app.ai.callback.AiTaskCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Reports the result of a task to an {@link AiTaskCallback}.
 */
public final class ActivateFirstRunnable implements Runnable {

	public final int code;
	public final AiTaskCallback callback;

	/**
	 * Any int is accepted. Values other than 0 and 1 fall to the default branch, so code 7 reports
	 * failure just as code 0 does. The callback is not null-checked in any branch.
	 */
	public ActivateFirstRunnable(int code, AiTaskCallback callback) {
		this.code = code;
		this.callback = callback;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				// "please activate first"
				BaseAiResp err = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_activate_first));
				callback.onFailed();
				break;
			}
			case 1: {
				BaseAiResp msg = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_deleted_suc));
				callback.onSuccess();
				break;
			}
			default: {
				BaseAiResp err = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized));
				callback.onFailed();
				break;
			}
		}
	}
}
