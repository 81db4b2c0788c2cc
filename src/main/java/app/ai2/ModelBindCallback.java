/*
 * Reacts to an AiDismissCallback outcome for WmSdkAiService. On success it posts a TaskRunnable
 * built from code 19, this callback and the listener to the service's main handler; dismiss and
 * onError do nothing.
 */
package app.ai2;

import com.garsavel.kpos.bean.BaseAiResp;

import app.ai.AiUploadCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AlgorithmListener;
import app.runtime.TaskRunnable;

public final class ModelBindCallback implements AiDismissCallback {

    public final WmSdkAiService controller;
    public final AlgorithmListener listener;

    /**
     * Only an AiUploadCallback can be passed in as the listener.
     */
    public ModelBindCallback(WmSdkAiService controller, AiUploadCallback listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void onSuccess(BaseAiResp resp) {
        if (listener != null) {
            controller.mainHandler.post(new TaskRunnable(19, this, listener));
        }
    }

    @Override
    public void onError(BaseAiResp resp) {
    }
}
