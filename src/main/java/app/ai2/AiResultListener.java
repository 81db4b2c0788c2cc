package app.ai2;

import app.ai.callback.AiOperationListener;
import app.ai.callback.AiSettingListener;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment.AiSettingReplyListener;
import com.zenbevan.ai.lib.ZenbeVanUI;

/**
 * Forwards operation results to an {@link AiSettingListener} on the owner's main handler.
 * <ul>
 *   <li>{@link #onError(BaseAiResp)} — post the error to the callback
 *   <li>{@link #onWarning(BaseAiResp)} — open the ZenbeVan settings, then post to the callback
 *   <li>{@link #onRetry(BaseAiResp)} — post to the callback
 * </ul>
 */
public final class AiResultListener implements AiOperationListener {

	public final AiSettingListener callback;
	public final AiRecognitionImpl owner;

	public AiResultListener(AiRecognitionImpl owner, AiSettingReplyListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onError(BaseAiResp resp) {
		if (callback != null) {
			// Error and retry are posted with code 1 and warning with code 2, each through its own
			// task class. Nothing is posted when the callback is null.
			owner.mainHandler.post(new SettingResultTask2(callback, resp, 1));
		}
	}

	@Override
	public void onWarning(BaseAiResp resp) {
		// The ZenbeVan settings screen opens on the calling thread, directly rather than through the
		// handler. It opens even when the callback is null.
		ZenbeVanUI.INSTANCE.setting();

		if (callback != null) {
			owner.mainHandler.post(new SettingCallbackRunnable(callback, resp, 2));
		}
	}

	@Override
	public void onRetry(BaseAiResp resp) {
		if (callback != null) {
			owner.mainHandler.post(new SettingRefreshTask(callback, resp, 1));
		}
	}
}
