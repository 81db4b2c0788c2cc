/*
 * Handles the Boolean response of a POS registration call. It logs the response text, then posts a
 * task to the recognizer's main handler: DispatchRunnable 15 on success or AiTaskRunnable 19 on
 * failure. Each task carries the listener and the full response.
 */
package app.ai2;

import com.welterex.common.commonutils.LogUtils2;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

public final class RegisterPosCallback implements Callback<Boolean> {
    public final AiRecognitionImpl impl;
    public final AiActivationListener listener;

    @Override
    public void callback(Response<Boolean> response) {
        String result = AiRecognitionImpl.responseToString(response);
        LogUtils2.logWithTag("LxxAiRecognition",
                "registerPos_result:" + result);
        // Success is read from response.isSuccessful, not from the Boolean body. Without a
        // listener, only the log is written.
        if (response.isSuccessful()) {
            if (listener == null) return;
            impl.mainHandler.post(new DispatchRunnable(15, listener, response));
            return;
        }
        if (listener == null) {
            return;
        }
        impl.mainHandler.post(new AiTaskRunnable(19, listener, response));
    }


    public RegisterPosCallback(AiRecognitionImpl impl,
                               BindTagCallback buildsomething) {
        this.impl = impl;
        // The BindTagCallback passed in is stored in the AiActivationListener field.
        this.listener = buildsomething;
    }
}
