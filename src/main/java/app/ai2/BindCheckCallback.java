/*
 * Turns the result of a recognition-style call into a binding answer. An error means the device is
 * not bound yet, and a recognized result means it already is. Both paths log first, then forward
 * to the settings listener when one was given.
 */
package app.ai2;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.utils.AppUtils;

import app.ai.callback.AiBindingListener;
import app.ai.callback.AiRecognitionCallback;

public final class BindCheckCallback implements AiRecognitionCallback {
    public final AiBindingListener listener;

    @Override
    public void onError(BaseAiResp response) {
        LogUtils2.logWithTag("AoShiAiRecognition",
                "未绑定，走绑定流程");

        // A null listener just skips the forward, after the log line has been written. The cast
        // holds because the constructor only accepts an AISettingRecognitionCallback.
        if (listener != null) {
            ((AISettingRecognitionCallback) listener).onError(
                    new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_not_bound)));
        }
    }

    @Override
    public void onRecognized(BaseAiResp response, AiRecognitionInfo recognition) {

        LogUtils2.logWithTag("AoShiAiRecognition",
                "已经绑定，跳过绑定流程");
        // Success carries status 0 and passes the recognition info through unchanged.
        if (listener != null) {
            ((AISettingRecognitionCallback) listener).onSuccess(
                    new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_already_bound)), recognition);
        }

    }

    public BindCheckCallback(AISettingRecognitionCallback listener) {
        this.listener = listener;
    }
}
