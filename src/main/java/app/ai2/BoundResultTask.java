/*
 * When run, reports a bound state to a recognition callback by calling onRecognized with status 0,
 * an empty message and the stored recognition info.
 */
package app.ai2;

import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;

import app.ai.callback.AiRecognitionCallback;

/**
 * 已绑定回调任务：回调成功结果与识别信息
 */
public final class BoundResultTask implements Runnable {
	public final int code;
	public final AiRecognitionCallback target;
	public final AiRecognitionInfo info;

	public BoundResultTask(AiRecognitionCallback target, AiRecognitionInfo info, int code) {
		this.code = code;
		this.target = target;
		this.info = info;
	}

	@Override
	public void run() {
		// Both branches make the same call, so the code value does not change what the callback
		// receives.
		switch (code) {
			case 0:
				target.onRecognized(new BaseAiResp(0, ""), info);
				break;
			default:
				target.onRecognized(new BaseAiResp(0, ""), info);
				break;
		}
	}
}
