/*
 * Forwards a stored message to an algorithm listener when an install step succeeds, posting
 * AiTaskRunnable with tag 16 on the host's main handler. dismiss and onError have empty bodies.
 */
package app.ai2;

import app.ai.AiUploadCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AlgorithmListener;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import com.garsavel.kpos.bean.BaseAiResp;

public final class ProgramInstallCallback implements AiDismissCallback {
    public final String message;
    public final AlgorithmListener listener;
    public final  AiRecognitionImpl host;

    public ProgramInstallCallback(AiRecognitionImpl host, AiUploadCallback listener, String msg) {
        this.host = host;
        this.listener = listener;
        this.message = msg;
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void onSuccess(BaseAiResp aiResp) {
        if (listener != null) {
            // The response passed to onSuccess is not forwarded; only the message captured at
            // construction reaches the listener.
            host.mainHandler.post(new AiTaskRunnable(16, message, listener));
        }
    }

    @Override
    public final void onError(BaseAiResp aiResp) {
    }
}
