/*
 * When run, reports a failed clear operation to a ClearCallback, always via onError with status
 * -1.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment.AISettingCallback;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.ClearCallback;

/**
 * 清空失败回调任务：按 code 回调对应的失败信息
 */
public final class ClearFailureTask implements Runnable {
	public final int code;
	public final ClearCallback target;

	public ClearFailureTask(int code, ClearCallback target) {
		this.code = code;
		this.target = target;
	}

	@Override
	public void run() {
		// Only code 1 gives the activate-first tip. Code 0, code 2 and every other value give the
		// clearing-failed tip. The constructor accepts any ClearCallback, but each branch casts
		// it, so the target must actually be an AISettingCallback.
		switch (code) {
			case 0:
				((AISettingCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_clearing_fail)));
				break;
			case 1:
				((AISettingCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_activate_first)));
				break;
			case 2:
			default:
				((AISettingCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_clearing_fail)));
				break;
		}
	}
}
