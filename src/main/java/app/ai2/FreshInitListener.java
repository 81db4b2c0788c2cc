package app.ai2;

import api.AppConfig;
import app.ai.callback.AiSettingCallback;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import com.welterex.common.commonutils.LogUtils2;
import com.mitator.serversdk.api.SFAiFreshInitListener;
import ui.motion.AiCallbackTask;

/**
 * Handles the data initialization result of the Mitator SDK:
 * <ul>
 *   <li>code 0 → success, posts a success runnable and sets the flag
 *   <li>other code → clears the flag and posts the error message to the callback
 * </ul>
 */
public final class FreshInitListener implements SFAiFreshInitListener {

	public final int code;
	public final MitatorAiRecognizer owner;
	public final AiSettingCallback callback;

	/**
	 * @param owner     outer MitatorAiRecognizer instance
	 * @param callback  AiSettingCallback notified of the result
	 * @param code      controls which inner branch executes
	 */
	public FreshInitListener(MitatorAiRecognizer owner, AiSettingCallback callback, int code) {
		this.code = code;
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onInitFinish(int resultCode, String resultMsg) {
		// Both branches log and set the flag the same way. Code 0 reports through
		// ResponseDispatcher code 4 or AiTaskRunnable code 24. Any other code uses
		// TrialResultRunnable code 2 or AiCallbackTask code 27.
		switch (code) {
			case 0: {
				LogUtils2.log("SfAiRecognition_trail", "数据初始化code=" + resultCode + " msg:" + resultMsg);
				// AppConfig.isKdsEnabled follows the latest result: it is true only when
				// resultCode is 0.
				if (resultCode == 0) {
					// The success task is posted without a null check on the callback, while the
					// failure path checks first.
					owner.mainHandler.post(new ResponseDispatcher(callback, 4));
					AppConfig.isKdsEnabled = true;
				} else {
					AppConfig.isKdsEnabled = false;
					if (callback != null) {
						owner.mainHandler.post(new AiTaskRunnable(24, callback, resultMsg));
					}
				}
				break;
			}
			default: {
				LogUtils2.log("SfAiRecognition_trail", "数据初始化code=" + resultCode + " msg:" + resultMsg);
				if (resultCode == 0) {
					// TrialResultRunnable code 2 checks for a null callback itself, so a null
					// callback is tolerated here.
					owner.mainHandler.post(new TrialResultRunnable(callback, 2));
					AppConfig.isKdsEnabled = true;
				} else {
					AppConfig.isKdsEnabled = false;
					if (callback != null) {
						owner.mainHandler.post(new AiCallbackTask(27, callback, resultMsg));
					}
				}
				break;
			}
		}
	}
}
