/*
 * Interprets a bound-status check. A recognized result means the device is already bound and is
 * forwarded as a success with the result info. An error means it is not bound and is forwarded as
 * an error with a not-bound tip. Both paths log first and call the callback directly on the
 * current thread, not through a handler.
 */
package app.ai2;

import app.ai.callback.AiBindingListener;
import app.ai.callback.AiRecognitionCallback;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Reports the binding status of the device.
 * <p>
 * On success → device is already bound.
 * On error → device not bound yet; delegates to {@link AISettingRecognitionCallback}.
 */
public final class BindStatusListener implements AiRecognitionCallback {

	public final AiBindingListener callback;

	/**
	 * Accepting only an AISettingRecognitionCallback ensures that the casts in both handlers
	 * succeed.
	 */
	public BindStatusListener(AISettingRecognitionCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onRecognized(BaseAiResp resp, AiRecognitionInfo result) {
		LogUtils2.log("YmAiRecognition", "已经绑定，跳过绑定流程");
		if (callback != null) {
			BaseAiResp msg = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_already_bound));
			((AISettingRecognitionCallback) callback).onSuccess(msg, result);
		}
	}

	@Override
	public void onError(BaseAiResp resp) {
		LogUtils2.log("YmAiRecognition", "未绑定，走绑定流程");
		if (callback != null) {
			// The incoming resp is not forwarded, so the caller sees the not-bound tip whatever
			// the underlying failure was.
			BaseAiResp err = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_not_bound));
			((AISettingRecognitionCallback) callback).onError(err);
		}
	}
}
