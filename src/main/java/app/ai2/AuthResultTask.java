/*
 * Runs a deferred report to an operation listener, choosing the outcome by code. Codes 0 and 5
 * report error -1003 with the loading text, and 1 and 6 send a retry with no response. Codes 2 and
 * 4 report error -1, and 3 reports -1004 with the authorization-failure text. Any other code
 * reports -1003 with the not-installed text.
 */
package app.ai2;

import app.ai.callback.AiOperationListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

public final class AuthResultTask implements Runnable {
    public final int code;
    public final AiOperationListener callback;

    public AuthResultTask(AiOperationListener callback, int code) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                this.callback.onError(new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_service_is_loading_try_again_later)));
                return;
            case 1:
                this.callback.onRetry(null);
                return;
            case 2:
                AiOperationListener aiOperationListener = this.callback;
                // Only codes 2 and 4 check the listener for null; every other code calls it
                // directly, so those codes need a non-null listener.
                if (aiOperationListener != null) {
                    aiOperationListener.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_authorization_fail)));
                    return;
                }
                return;
            case 3:
                this.callback.onError(new BaseAiResp(-1004, AppUtils.getStringRes(R.string.tip_authorization_fail)));
                return;
            case 4:
                if (this.callback != null) {
                    // Code 4 carries a fixed literal message instead of a string resource.
                    this.callback.onError(new BaseAiResp(-1, "算法试用到期！\n如需继续使用，请联系软件服务商购买激活码！"));
                    return;
                }
                return;
            case 5:
                this.callback.onError(new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_service_is_loading_try_again_later)));
                return;
            case 6:
                this.callback.onRetry(null);
                return;
            default:
                this.callback.onError(new BaseAiResp(-1003, AppUtils.getStringRes(R.string.tip_service_not_installed)));
                return;
        }
    }
}
