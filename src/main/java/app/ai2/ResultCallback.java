/*
 * Forwards only success: when a listener is present it posts a TaskRunnable with code 16, the
 * stored tag and the listener to the owner's main handler. Errors and dismissal are ignored.
 */
package app.ai2;

import com.garsavel.kpos.bean.BaseAiResp;

import app.ai.AiUploadCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AlgorithmListener;
import app.runtime.TaskRunnable;

public final class ResultCallback implements AiDismissCallback {
    public final MitatorAiRecognizer owner;
    public final AlgorithmListener callback;
    /**
     * It is passed unchanged to the posted TaskRunnable.
     */
    public final String tag;

    public ResultCallback(MitatorAiRecognizer owner, AiUploadCallback callback, String tag) {
        this.owner = owner;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void onSuccess(BaseAiResp success) {
        if (callback != null) {
            owner.mainHandler.post(new TaskRunnable(16, tag, callback));
        }
    }

    @Override
    public final void onError(BaseAiResp error) {
    }

    @Override
    public final void dismiss() {
    }
}
