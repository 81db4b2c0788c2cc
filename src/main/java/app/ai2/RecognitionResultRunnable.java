/*
 * Passes a recognition result to an AiRecognitionCallback when run, wrapped in a status-0 response
 * with an empty message.
 */
package app.ai2;

import app.ai.callback.AiRecognitionCallback;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;

/**
 * Delivers a successful recognition result to an {@link AiRecognitionCallback}.
 */
public final class RecognitionResultRunnable implements Runnable {

	public final int code;
	public final AiRecognitionCallback callback;
	public final AiRecognitionInfo info;

	/**
	 * The code only picks a branch. Codes 0 to 3 and any other value, for example 9, all deliver
	 * the same response and info, so changing the code never changes what the callback receives.
	 */
	public RecognitionResultRunnable(AiRecognitionCallback callback, AiRecognitionInfo info, int code) {
		this.code = code;
		this.callback = callback;
		this.info = info;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				BaseAiResp resp = new BaseAiResp(0, "");
				// The info is forwarded exactly as given, including null. The callback must be
				// non-null in every branch.
				callback.onRecognized(resp, info);
				break;
			}
			case 1: {
				BaseAiResp resp = new BaseAiResp(0, "");
				callback.onRecognized(resp, info);
				break;
			}
			case 2: {
				BaseAiResp resp = new BaseAiResp(0, "");
				callback.onRecognized(resp, info);
				break;
			}
			case 3: {
				BaseAiResp resp = new BaseAiResp(0, "");
				callback.onRecognized(resp, info);
				break;
			}
			default: {
				// result unused
				int defaultCode = PosBindCallback.DEFAULT_CODE;
				BaseAiResp resp = new BaseAiResp(0, "");
				callback.onRecognized(resp, info);
				break;
			}
		}
	}
}
