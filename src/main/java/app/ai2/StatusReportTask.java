/*
 * Reports a fixed status to an AiFinishCallback, chosen by kind. Kind 0 calls onSuccess, and kind
 * 1 sends error code -1 with the uninitialized message. Kind 2 sends code -1 with an empty
 * message, and any other kind sends code -1 with the importing-data message. The callback must not
 * be null for any kind, since each branch calls it directly.
 */
package app.ai2;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiFinishCallback;

public final class StatusReportTask implements Runnable {
    public final int kind;
    public final AiFinishCallback callback;

    public StatusReportTask(AiFinishCallback aiFinishCallback, int kind) {
        this.kind = kind;
        this.callback = aiFinishCallback;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                new BaseAiResp(0, "");
                this.callback.onSuccess();
                return;
            case 1:
                this.callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized)));
                return;
            case 2:
                this.callback.onError(new BaseAiResp(-1, ""));
                return;
            default:
                this.callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_importing_data)));
                return;
        }
    }
}
