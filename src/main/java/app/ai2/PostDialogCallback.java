/*
 * On success, hands this callback object and the upload callback to the recognizer's main handler
 * as DispatchRunnable 4. onError and dismiss do nothing.
 */
package app.ai2;

import com.garsavel.kpos.bean.BaseAiResp;

import app.ai.AiUploadCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AlgorithmListener;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

/**
 * 成功时经识别器的 Handler 把自身与 callback 交给分发任务
 */
public final class PostDialogCallback implements AiDismissCallback {
    public final AoShiAiRecognizer recognizer;
    public final AlgorithmListener callback;

    public PostDialogCallback(AoShiAiRecognizer aICallBack, AiUploadCallback callback) {
        this.recognizer = aICallBack;
        this.callback = callback;

    }

    @Override
    public void onSuccess(BaseAiResp response) {
        // The instance itself goes in as the first argument, followed by the upload callback. A
        // null callback means nothing is posted.
        if (callback != null) {
            recognizer.mainHandler.post(new DispatchRunnable(4, PostDialogCallback.this, callback));
        }
    }

    @Override
    public void onError(BaseAiResp response) {
    }

    @Override
    public void dismiss() {

    }
}
