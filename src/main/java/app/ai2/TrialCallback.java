/*
 * AIDL callback stub for a trial activation request. Each reply is logged and, when a listener
 * exists, posted to host.mainHandler so the listener runs on that handler's thread instead of the
 * binder thread the stub is called on.
 */
package app.ai2;

import app.ai.callback.AiSettingCallback;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.minevo.wmaidl.IOnProbationCallback;

/**
 * 体验版
 */
public final class TrialCallback extends IOnProbationCallback.Stub {

    public final AiSettingCallback listener;
    public final WmSdkAiService host;
    public static final int DEFAULT_CODE = 0;

    public TrialCallback(WmSdkAiService host, AISettingBindingCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void onFailure(int code, String msg) {
        LogUtils2.logWithTag("YmAiRecognition", "trail_onFailure:" + code + " msg：" + msg);
        if (listener != null) {
            // The failure code and message are passed through unchanged.
            host.mainHandler.post(new TrialErrorRunnable(code, listener, msg));
        }
    }

    @Override
    public final void onSuccess(int code, long timeLong) {
        LogUtils2.logWithTag("YmAiRecognition", "trail_onSuccess:" + code + " 过期时间：" + timeLong);
        if (listener != null) {
            // Success discards both the code and the expiry timeLong, which appear only in the
            // log, and posts BindingSuccessRunnable with tag 1.
            host.mainHandler.post(new BindingSuccessRunnable(listener, 1));
        }
    }
}
