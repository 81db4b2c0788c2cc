/*
 * Maps an activation outcome code to a BindTagCallback call when run. Codes 0 and 1 send distinct
 * errors through onError, and every other code reports success.
 */
package app.ai2;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

/**
 * Reports the result of a device activation to a {@link BindTagCallback}.
 */
public final class ActivateResultRunnable implements Runnable {

	public final int code;
	public final AiActivationListener callback;

	/**
	 * The listener must really be a BindTagCallback, since each branch casts it. A null listener
	 * throws NullPointerException when the runnable runs, not when it is built.
	 */
	public ActivateResultRunnable(AiActivationListener callback, int code) {
		this.code = code;
		this.callback = callback;
	}

	@Override
	public void run() {
		switch (code) {
			case 0: {
				BaseAiResp err = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_no_shop_info_re_bind));
				((BindTagCallback) callback).onError(err);
				break;
			}
			case 1: {
				BaseAiResp err = new BaseAiResp(-1, "激活失败");
				((BindTagCallback) callback).onError(err);
				break;
			}
			// Any code other than 0 or 1, for example 2 or -1, is treated as a successful
			// activation.
			default: {
				BaseAiResp ok = new BaseAiResp(0, "激活成功");
				((BindTagCallback) callback).onSuccess();
				break;
			}
		}
	}
}
