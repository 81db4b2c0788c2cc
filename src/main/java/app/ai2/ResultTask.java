/*
 * Deferred report to an activation listener, picked by code. Code 0 reports error -1 with the
 * store-coding-error text, and codes 1 and 2 report error -1 with fixed literal messages. Any
 * other code calls onSuccess.
 */
package app.ai2;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

public final class ResultTask implements Runnable {
    public final int code;
    public final AiActivationListener callback;

    public ResultTask(AiActivationListener callback, int code) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                final BaseAiResp baseAiResp = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_store_coding_error));
                AiActivationListener aiActivationListener = this.callback;
                ((BindTagCallback) aiActivationListener).onError(baseAiResp);
                return;
            case 1:
                final BaseAiResp baseAiResp2 = new BaseAiResp(-1, "激活失败");
                AiActivationListener aiActivationListener2 = this.callback;
                ((BindTagCallback) aiActivationListener2).onError(baseAiResp2);
                return;
            case 2:
                final BaseAiResp baseAiResp3 = new BaseAiResp(-1, "下载设备模型失败");
                AiActivationListener aiActivationListener3 = this.callback;
                ((BindTagCallback) aiActivationListener3).onError(baseAiResp3);
                return;
            default:
                // Only the success path tolerates a null listener; codes 0 to 2 call through it
                // unchecked and would throw a NullPointerException.
                if (this.callback != null) {
                    new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_data_initialization_suc));
                    AiActivationListener aiActivationListener4 = this.callback;
                    ((BindTagCallback) aiActivationListener4).onSuccess();
                    return;
                }
                return;
        }
    }
}
