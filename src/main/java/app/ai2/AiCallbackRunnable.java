/*
 * Maps a delete outcome code to an AiTaskCallback when run. Codes 0 and 1 both report success, and
 * every other code reports failure.
 */
package app.ai2;

import app.ai.callback.AiTaskCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Reports the result of a delete operation to an {@link AiTaskCallback}.
 */
public final class AiCallbackRunnable implements Runnable {

	public final int code;
	public final AiTaskCallback callback;

	/**
	 * Here code 0 means success, while in ActivateFirstRunnable code 0 means failure. A caller
	 * must use the code that matches the runnable it builds.
	 */
	public AiCallbackRunnable(int code, AiTaskCallback callback) {
		this.code = code;
		this.callback = callback;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				BaseAiResp msg = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_deleted_suc));
				callback.onSuccess();
				break;
			}
			case 1: {
				BaseAiResp msg = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_deleted_suc));
				callback.onSuccess();
				break;
			}
			// For example, code 2 or -1 calls onFailed. The callback is not null-checked in any
			// branch.
			default: {
				BaseAiResp err = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized));
				callback.onFailed();
				break;
			}
		}
	}
}
