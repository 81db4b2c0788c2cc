/*
 * Reports error -1 to an AiFinishCallback when run, with the message chosen by type. Type 0 sends
 * an empty message, which StudyImportCallback uses for an unsuccessful HTTP response. Any other
 * type sends the localized uninitialized message.
 */
package app.ai2;

import app.ai.callback.AiFinishCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;

public final class UninitializedResultTask implements Runnable {

    public final int type;

    public final AiFinishCallback callback;

    public UninitializedResultTask(AiFinishCallback aiFinishCallback, int i) {
        this.type = i;
        this.callback = aiFinishCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        AiFinishCallback aiFinishCallback = this.callback;
        switch (i) {
            case 0:
                BaseAiResp baseResp = new BaseAiResp(-1, "");
                // The callback is called without a null check, so it must be non-null;
                // StudyImportCallback only posts this task after checking.
                aiFinishCallback.onError(baseResp);
                return;
            default:
                BaseAiResp baseResp2 = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized));
                aiFinishCallback.onError(baseResp2);
                return;
        }
    }
}
