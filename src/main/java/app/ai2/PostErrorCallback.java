/*
 * Forwards a stored message and upload callback to the service's handler as DispatchRunnable 28
 * when onSuccess fires. onError and dismiss are no-ops.
 */
package app.ai2;

import com.garsavel.kpos.bean.BaseAiResp;

import app.ai.AiUploadCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AlgorithmListener;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

public final class PostErrorCallback implements AiDismissCallback {
    public final YoYoAiService service;
    public final AlgorithmListener callback;
    public final String message;

    public PostErrorCallback(YoYoAiService aICallBack, AiUploadCallback callback, String message) {
        this.service = aICallBack;
        this.callback = callback;
        this.message = message;

    }

    @Override
    public void onSuccess(BaseAiResp response) {
        // The response passed to onSuccess is not used; only the message captured at construction
        // is forwarded. Nothing is posted if the callback is null.
        if (callback != null) {
            service.handler.post(new DispatchRunnable(28, message, callback));
        }
    }

    @Override
    public void onError(BaseAiResp response) {
    }

    @Override
    public void dismiss() {

    }
}
