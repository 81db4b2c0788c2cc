/*
 * Adapts AI recognition results for a binding listener: an error is logged as not yet bound, so
 * binding must proceed, and a recognition is logged as binding skipped. Each outcome is posted to
 * the owning service's handler rather than delivered on the calling thread.
 */
package app.ai2;

import app.ai.callback.AiBindingListener;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.utils.AppUtils;

// ai识别的回调
public final class AiRecognitionCallback implements app.ai.callback.AiRecognitionCallback {

    public final YoYoAiService owner;
    public final AiBindingListener callback;

    public AiRecognitionCallback(YoYoAiService owner, AISettingRecognitionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onError(BaseAiResp baseAiResp) {
        LogUtils2.logWithTag("YoYoAiRecognition_onFail", "未绑定，走绑定流程");
        // With a null callback the outcome is only logged and nothing is posted.
        if (callback != null) {
            owner.handler.post(new BindStatusTask(callback, 3));
        }
    }

    @Override
    public final void onRecognized(BaseAiResp baseAiResp, AiRecognitionInfo recognized) {
        LogUtils2.logWithTag("YoYoAiRecognition_onSuccess", AppUtils.getStringRes(R.string.tip_binding_process_skipped));
        if (callback != null) {
            // The recognized info travels with the listener, so the handler task can report the
            // already-bound state.
            owner.handler.post(new AlreadyBoundRunnable(callback, recognized, 1));
        }
    }
}
