/*
 * Reacts to the result of binding the service. Success resumes initialisation through the owner's
 * retryInit with the stored listener and flags. Failure posts a ResultDispatchTask2 with selector
 * 8 on the owner's main handler when a listener is set.
 */
package app.ai2;

import app.ai.callback.AiOperationListener;
import com.welterex.common.commonutils.LogUtils2;
import com.minevo.wmpos.listener.IOnWmServiceConListener;

public final class ServiceConnectionListener implements IOnWmServiceConListener {
    public final WmSdkAiService owner;
    public final AiOperationListener callback;
    public final boolean connected;
    public final boolean pending;

    public ServiceConnectionListener(WmSdkAiService owner, AiOperationListener callback, boolean pending) {
        this.owner = owner;
        this.callback = callback;
        // connected is always false, so retryInit always receives false as its second flag.
        this.connected = false;
        this.pending = pending;
    }

    @Override
    public final void onConnectSuccess() {
        LogUtils2.logWithTag("YmAiRecognition", "bindService_onConnectSuccess");
        owner.retryInit(callback, connected, pending);
    }

    @Override
    public final void onConnectFailed() {
        LogUtils2.logWithTag("YmAiRecognition", "bindService_onConnectFailed");
        AiOperationListener aiOperationListener = this.callback;
        if (aiOperationListener != null) {
            owner.mainHandler.post(new ResultDispatchTask2(aiOperationListener, 8));
        }
    }
}
