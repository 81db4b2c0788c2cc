/*
 * When run, reports an uninitialized state to an upload callback via onError, with status -1 and
 * the uninitialized tip.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.AiUploadCallback;
import app.ai.callback.AlgorithmListener;

/**
 * 未初始化回调任务：回调未初始化的错误信息
 */
public final class UninitializedTask implements Runnable {
	public final int code;
	public final AlgorithmListener target;

	public UninitializedTask(AiUploadCallback target, int code) {
		this.code = code;
		this.target = target;
	}

	@Override
	public void run() {
		// Both branches are identical, so every code yields the same error. The constructor only
		// accepts an AiUploadCallback, so the casts always succeed.
		switch (code) {
			case 0:
				((AiUploadCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized)));
				break;
			default:
				((AiUploadCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized)));
				break;
		}
	}
}
