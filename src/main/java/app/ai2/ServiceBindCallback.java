/*
 * Handles a failed AI service bind for the recognizer. It logs the reason and sets the owner's
 * sdkInitialized flag to false. When an operation listener was supplied, the reason is then posted
 * to it as DispatchRunnable kind 18 on the owner's handler.
 */
package app.ai2;

import app.ai.callback.AiOperationListener;
import aicallback.AiCallback;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;
import logging.AppLogger;

public final class ServiceBindCallback implements AiCallback {
    public final RonssonAiRecognizer owner;
    public final AiOperationListener callback;

    public ServiceBindCallback(RonssonAiRecognizer ronssonAiRecognizer, AiOperationListener aiOperationListener, boolean rebind, boolean quiet) {
        this.owner = ronssonAiRecognizer;
        this.callback = aiOperationListener;
    }

    public final void onBindFailed(String reason) {
        AppLogger.log("服务绑定失败：", reason, "RonssonAiRecognition");
        this.owner.sdkInitialized = false;
        AiOperationListener callback = this.callback;
        if (callback != null) {
            this.owner.handler.post(new DispatchRunnable(18, callback, reason));
        }
    }
}
