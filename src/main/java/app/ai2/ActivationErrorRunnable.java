/*
 * Maps an activation or binding outcome code to the listener when run. Codes 0 through 3 each send
 * a distinct error through onError, code 4 shows an already-activated tip on the callback's
 * fragment, and every other code signals success. PosBindCallback posts it with code 5 after a
 * successful bind, which lands in the default branch.
 */
package app.ai2;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Reports activation results to a {@link BindTagCallback}.
 * <p>
 * Posted to the main handler, e.g. by {@link PosBindCallback}.
 */
public final class ActivationErrorRunnable implements Runnable {

	public final int code;
	public final AiActivationListener callback;

	/**
	 * Every branch except code 4 casts and calls the listener without a null check, so for those
	 * codes callback must be a non-null BindTagCallback.
	 */
	public ActivationErrorRunnable(AiActivationListener callback, int code) {
		this.code = code;
		this.callback = callback;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				BaseAiResp err = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_store_abnormal_re_bind));
				((BindTagCallback) callback).onError(err);
				break;
			}
			case 1: {
				BaseAiResp err = new BaseAiResp(-1, "下载设备配置失败");
				((BindTagCallback) callback).onError(err);
				break;
			}
			case 2: {
				BaseAiResp err = new BaseAiResp(-1, "下载设备模型失败");
				((BindTagCallback) callback).onError(err);
				break;
			}
			case 3: {
				BaseAiResp err = new BaseAiResp(-1, "设备激活失败");
				((BindTagCallback) callback).onError(err);
				break;
			}
			case 4: {
				// Already activated: show the tip on the fragment
				if (callback != null) {
					String msg = AppUtils.getStringRes(R.string.tip_activated);
					final BindTagCallback bindCallback = (BindTagCallback) callback;
					// result unused
					int defaultCode = AISettingFragment.DEFAULT_CODE;
					// The flag true is passed straight to showTip. For this code neither onSuccess
					// nor onError is called.
					bindCallback.fragment
							.showTip(msg, true);
				}
				break;
			}
			// Reached by code 5 from PosBindCallback.bindSuccess, and also by any code above 4 or
			// below 0.
			default: {
				// result unused
				int defaultCode = PosBindCallback.DEFAULT_CODE;
				BaseAiResp ok = new BaseAiResp(0, "");
				((BindTagCallback) callback).onSuccess();
				break;
			}
		}
	}
}
