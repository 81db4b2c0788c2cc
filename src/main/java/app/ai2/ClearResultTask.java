/*
 * When run, maps a clear result code onto an AISettingCallback. Two codes end in onError with
 * status -1, and the rest end in onSuccess with status 0.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment.AISettingCallback;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.ClearCallback;

/**
 * 清空结果回调任务：按 code 回调对应的清空结果
 */
public final class ClearResultTask implements Runnable {
	public final int code;
	public final ClearCallback target;

	public ClearResultTask(int code, ClearCallback target) {
		this.code = code;
		this.target = target;
	}

	@Override
	public void run() {
		// Code 0 means activation is needed first, and code 1 means clearing failed. Code 2 and
		// any other value, such as 5, count as success. The target must be an AISettingCallback,
		// or the cast throws.
		switch (code) {
			case 0:
				((AISettingCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_activate_first)));
				break;
			case 1:
				((AISettingCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_clearing_fail)));
				break;
			case 2:
			default:
				((AISettingCallback) target).onSuccess(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_clear_suc)));
				break;
		}
	}
}
