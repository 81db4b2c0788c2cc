/*
 * Reports an AI task status to a finish callback, choosing the outcome by api. Values 0 and 1 give
 * errors with code -1 and the importing-data or uninitialized message, 2 gives an error with an
 * empty message, and any other value calls onSuccess.
 */
package app.ai2;

import app.ai.callback.AiFinishCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

public final class StatusReportRunnable implements Runnable {

    public final AiFinishCallback callback;
    public final int api;

    public StatusReportRunnable(AiFinishCallback callback, int api) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (api) {
            case 0 :
                callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_importing_data)));
                break;
            case 1 :
                callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized)));
                break;
            case 2:
                callback.onError(new BaseAiResp(-1, ""));
                break;
            // Negative values and values above 2 also count as success.
            default:
                new BaseAiResp(0, "");
                callback.onSuccess();
                break;
        }
    }
}
