/*
 * When run, reports an algorithm error to an upload callback as a BaseAiResp with status -1: code
 * 0 gives the function-not-provided tip, and any other code gives the uninitialized tip.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.AiUploadCallback;
import app.ai.callback.AlgorithmListener;

/**
 * 算法错误回调任务：按 code 回调对应的错误信息
 */
public final class AlgorithmErrorTask implements Runnable {
	public final int code;
	public final AlgorithmListener target;

	public AlgorithmErrorTask(AiUploadCallback target, int code) {
		this.code = code;
		// The casts in run always hold, because only an AiUploadCallback can be stored here.
		this.target = target;
	}

	@Override
	public void run() {
		switch (code) {
			case 0:
				((AiUploadCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function)));
				break;
			default:
				((AiUploadCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized)));
				break;
		}
	}
}
