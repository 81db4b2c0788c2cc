/*
 * A dismiss-style callback whose success forwards the stored message and upload callback to the
 * recognition's handler as AiCallbackTask 13. Errors and dismiss are ignored.
 */
package app.ai2;

import com.garsavel.kpos.bean.BaseAiResp;

import app.ai.AiUploadCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AlgorithmListener;
import ui.motion.AiCallbackTask;

/**
 * 成功时经识别器的 Handler 把 message 与 callback 交给回调任务
 */
public final class PostBindCallback implements AiDismissCallback {
    public final ChangShiAiRecognition recognition;
    public final AlgorithmListener callback;
    public final String message;

    public PostBindCallback(ChangShiAiRecognition aICallBack, AiUploadCallback callback, String message) {
        this.recognition = aICallBack;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onSuccess(BaseAiResp response) {
        // Nothing is posted when no upload callback was given. The task receives the message
        // before the callback, which is the reverse of the argument order FreshFeatureListener
        // uses for AiCallbackTask.
        if (callback != null) {
            recognition.handler.post(new AiCallbackTask(13, message, callback));
        }
    }

    @Override
    public void onError(BaseAiResp response) {
    }

    @Override
    public void dismiss() {
    }
}
