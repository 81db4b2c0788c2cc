/*
 * Adapts operation events for an activation listener: a warning becomes a direct success call, an
 * error is reposted through the recognizer's handler, and a retry does nothing.
 */
package app.ai2;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import app.ai.callback.AiOperationListener;
import com.garsavel.kpos.bean.BaseAiResp;
import ui.motion.AiCallbackTask;

public final class AiCallbackForward implements AiOperationListener {
    public final RonssonAiRecognizer service;
    public final AiActivationListener callback;

    public AiCallbackForward(RonssonAiRecognizer service, AiActivationListener callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void onWarning(BaseAiResp baseAiResp) {
        new BaseAiResp(0, "");
        AiActivationListener listener = this.callback;
        ((BindTagCallback) listener).onSuccess();
    }

    @Override
    public final void onError(BaseAiResp baseAiResp) {
        // The response is passed on unchanged and delivered later on the handler's thread, not the
        // caller's.
        service.handler.post(new AiCallbackTask(24, callback, baseAiResp));
    }

    @Override
    public final void onRetry(BaseAiResp baseAiResp) {
    }
}
